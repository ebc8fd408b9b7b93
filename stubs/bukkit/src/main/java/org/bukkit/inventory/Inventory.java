// Stand-in for Bukkit's Inventory: numbered slots with a holder and a title.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryHolder getHolder() { return holder; }
    public String getTitle() { return title; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack item) { items[slot] = item; }

    // True when a slot holds an equal stack, amount included.
    public boolean contains(ItemStack item) {
        for (ItemStack each : items) {
            if (item.equals(each)) { return true; }
        }
        return false;
    }

    // Each stack goes, as a copy, into the first empty slot.
    public void addItem(ItemStack... added) {
        for (ItemStack item : added) {
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] == null) {
                    items[slot] = item.clone();
                    break;
                }
            }
        }
    }

    // The filled slots as "SLOT=MATERIAL "name"", comma-separated.
    public String describe() {
        List<String> filled = new ArrayList<>();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) { filled.add(slot + "=" + items[slot]); }
        }
        return String.join(", ", filled);
    }
}
