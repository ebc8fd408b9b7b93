/*
 * Builds a three-row menu titled "Time Gui" with four time-of-day items, Day, Midday, Night and
 * Midnight, in the middle row and a Back item at the bottom left. The inventory is created with
 * this object as its holder and is filled once in the constructor.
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

public class timeGui implements InventoryHolder {

    private final Inventory inv;

    public timeGui(){
        inv = Bukkit.createInventory(this, 3*9, "Time Gui");
        init();
    }
    private void init(){
        List<String> loreday = new ArrayList<>();
        loreday.add("Sets the time to day");
        ItemStack item = createItem("Day", Material.DANDELION,loreday);
        // 1*9+1 is slot 10, and the four time items sit on every other column at slots 10, 12, 14
        // and 16.
        inv.setItem(1*9+1,item);
        List<String> loremid = new ArrayList<>();
        loremid.add("Sets the time to midday");
        item = createItem("Midday", Material.OXEYE_DAISY,loremid);
        inv.setItem(1*9+3,item);
        List<String> lorenight = new ArrayList<>();
        lorenight.add("Sets the time to night");
        item = createItem("Night", Material.LILY_OF_THE_VALLEY,lorenight);
        inv.setItem(1*9+5,item);
        List<String> loremidnight = new ArrayList<>();
        loremidnight.add("Sets the time to midnight");
        item = createItem("Midnight", Material.WITHER_ROSE,loremidnight);
        inv.setItem(1*9+7,item);
        List<String> loreback = new ArrayList<>();
        loreback.add("Go back");
        item = createItem("Back", Material.BARRIER,loreback);
        // 2*9+0 is slot 18, the left end of the bottom row.
        inv.setItem(2*9+0,item);
    }
    /**
     * Builds a one-item stack of the given material whose meta carries the given name and lore
     * lines.
     */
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
