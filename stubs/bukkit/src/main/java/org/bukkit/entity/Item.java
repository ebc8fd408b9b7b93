// Stand-in for Bukkit's Item: a stack lying on the ground.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item implements Entity {
    private final ItemStack stack;

    public Item(ItemStack stack) { this.stack = stack; }

    public ItemStack getItemStack() { return stack; }
}
