// Stand-in for Bukkit's ItemStack: type, amount, damage (durability) and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Air has meta here; Bukkit's getItemMeta gives null for air.
 */
public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private short damage;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return damage; }
    public void setDurability(short damage) { this.damage = damage; }
    // Like Bukkit's, the meta handed out and taken in is a copy.
    public ItemMeta getItemMeta() { return meta.clone(); }
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount);
        copy.damage = damage;
        copy.meta = meta.clone();
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && type == ((ItemStack) other).type && amount == ((ItemStack) other).amount
                && damage == ((ItemStack) other).damage && meta.equals(((ItemStack) other).meta);
    }

    @Override
    public int hashCode() { return Objects.hash(type, amount, damage, meta); }

    /**
     * Prints e.g. STONE x3 damage 2, leaving out amount 1 and damage 0; Bukkit's uses
     * ItemStack{...}.
     */
    @Override
    public String toString() {
        return type + (amount == 1 ? "" : " x" + amount) + (damage == 0 ? "" : " damage " + damage)
                + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"");
    }
}
