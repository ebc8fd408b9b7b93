/*
 * Builds a three-row menu titled "Healing Gui" with Health, Full healing and Food items across the
 * middle row and a Back item at the bottom left, all created with this object as the inventory
 * holder and returned by getInventory.
 */
package com.gallavan.simpleaddons.guis.selectScreenGUI;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

public class healingGui implements InventoryHolder {

    private final Inventory inv;

    public healingGui(){
        // 3*9 is 27 slots, and slots are numbered row*9+column from zero.
        inv = Bukkit.createInventory(this, 3*9, "Healing Gui");
        init();
    }
    private void init(){
        List<String> loreback = new ArrayList<>();
        loreback.add("Go back");
        ItemStack item = createItem("Back", Material.BARRIER,loreback);
        // 2*9+0 is slot 18, the first slot of the bottom row.
        inv.setItem(2*9+0,item);
        List<String> loreheath = new ArrayList<>();
        loreheath.add("Heals you");
        item = createItem("Health", Material.POTION,loreheath);
        inv.setItem(1*9+2,item);
        List<String> lorefood = new ArrayList<>();
        lorefood.add("Feeds you");
        item = createItem("Food", Material.COOKED_BEEF, lorefood);
        inv.setItem(1*9+6,item);
        List<String> loreboth = new ArrayList<>();
        loreboth.add("Heals and feeds you");
        item = createItem("§f§oFull healing", Material.ENCHANTED_GOLDEN_APPLE,loreboth);
        // This item goes to slot 13, the centre column, between Health at 11 and Food at 15, so
        // the order of the setItem calls does not matter.
        inv.setItem(1*9+4,item);
    }
    private ItemStack createItem(String name, Material mat,List<String> lore) {
        final ItemStack item = new ItemStack(mat, 1);
        final ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    @NotNull
    @Override
    public Inventory getInventory() {
        return inv;
    }
}
