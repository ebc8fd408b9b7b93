// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory clicked;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory clicked, int slot) {
        this.whoClicked = whoClicked;
        this.clicked = clicked;
        this.slot = slot;
    }

    public Player getWhoClicked() { return whoClicked; }
    public Inventory getClickedInventory() { return clicked; }
    /**
     * Out-of-range slots throw here; Bukkit's gives null for outside clicks.
     */
    public ItemStack getCurrentItem() { return clicked.getItem(slot); }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
