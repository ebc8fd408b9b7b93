/*
 * Builds the 27-slot admin menu that inventoryEvents recognises by its holder class. The
 * constructor creates the inventory with this object as holder, init fills four slots, and
 * getInventory returns that same inventory for opening.
 */
package com.gallavan.simpleaddons.guis;

import com.gallavan.simpleaddons.internalapi.getping;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

public class selectScreen implements InventoryHolder {

    private final Inventory inv;

    //Creating the inventory
    public selectScreen(Player player) {
        // Passing this as holder is what lets click handling find the menu with instanceof
        // selectScreen.
        inv = Bukkit.createInventory(this, 27, "Admin Gui");
        init(player);
    }

    // Item of the inventory
    private void init(Player player) {
        ItemStack item;
        List<String> loregm = new ArrayList<>();
        loregm.add("Change your game mode");
        item = createItem("§f§oGame Modes", Material.GOLDEN_APPLE, loregm);
        // Slots 10, 12 and 14 hold the golden apple, clock and cooked beef that the click handler
        // maps to the three submenus.
        inv.setItem(10, item);

        List<String> loretime = new ArrayList<>();
        loretime.add("Change the time of day");
        item = createItem("Time", Material.CLOCK, loretime);
        inv.setItem(12, item);

        List<String> lorefeed = new ArrayList<>();
        lorefeed.add("Heal/Feed yourself");
        item = createItem("Healing", Material.COOKED_BEEF, lorefeed);
        inv.setItem(14, item);

        List<String> loreping = new ArrayList<>();
        // Ping is read twice, once for the lore and once for the name, and stays fixed once the
        // menu is built.
        loreping.add("Your ping is: " + getping.getping(player));
        item = createItem("Ping: " + getping.getping(player), Material.COMPASS, loreping);
        inv.setItem(16, item);
    }

    // Create items for the inventory
    private ItemStack createItem(final String name, final Material mat, final List<String> lore) {
        // Every menu item is a single-item stack; a null meta is caught only when assertions are
        // enabled.
        final ItemStack item = new ItemStack(mat, 1);
        final ItemMeta meta = item.getItemMeta();
        assert meta != null;

        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    // Get the inventory
    @NotNull
    @Override
    public Inventory getInventory() {
        return inv;
    }

}
