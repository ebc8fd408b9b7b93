// Stand-in for Bukkit's PlayerInventory: the main hand is slot 0.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    public PlayerInventory() { super(null, 36, "Inventory"); }

    // An empty hand holds air.
    public ItemStack getItemInMainHand() {
        return getItem(0) == null ? new ItemStack(Material.AIR, 0) : getItem(0);
    }

    public void setItemInMainHand(ItemStack item) { setItem(0, item); }
}
