/*
 * Builds a four-row chest menu titled "Game Mode Gui" holding eight labelled items: four game mode
 * choices in the second row, three power choices in the third row and a Back item in the first
 * slot of the last row. The constructor creates the inventory with this object as its holder and
 * then fills it, and getInventory hands back that same inventory.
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

public class gmGui implements InventoryHolder {

    private final Inventory inv;

    public gmGui(){
        // 4*9 gives 36 slots, four rows of nine, and the slot indices below are row*9+column
        // counted from zero.
        inv = Bukkit.createInventory(this, 4*9, "Game Mode Gui");
        init();
    }
    private void init(){
        List<String> lorec = new ArrayList<>();
        lorec.add("Go into Creative mode");
        ItemStack item = createItem("Creative", Material.DIAMOND, lorec);
        // 1*9+1 is slot 10, the second column of the second row, and the other mode items step two
        // columns each to slots 12, 14 and 16.
        inv.setItem(1*9+1,item);
        List<String> lores = new ArrayList<>();
        lores.add("Go into Survival mode");
        item = createItem("Survival", Material.APPLE, lores);
        inv.setItem(1*9+3,item);
        List<String> lorespec = new ArrayList<>();
        lorespec.add("Go into Spectator mode");
        item = createItem("Spectator", Material.ENDER_EYE,lorespec);
        inv.setItem(1*9+5,item);
        List<String> lorea = new ArrayList<>();
        lorea.add("Go into Adventure mode");
        item = createItem("Adventure", Material.COMPASS,lorea);
        inv.setItem(1*9+7,item);
        List<String> lorefly = new ArrayList<>();
        lorefly.add("Gain the power of flight");
        // The § pairs in the name are Minecraft formatting codes applied to the shown name.
        item = createItem("§f§oFly", Material.ELYTRA,lorefly);
        inv.setItem(2*9+2,item);
        List<String> lorewand = new ArrayList<>();
        lorewand.add("One shot everything with");
        lorewand.add("the power of the Admin Wand!");
        item = createItem("Admin Wand", Material.SPECTRAL_ARROW,lorewand);
        inv.setItem(2*9+4,item);
        List<String> loregod = new ArrayList<>();
        loregod.add("Become invincible, and fly everywhere");
        item = createItem("§f§oGod Mode", Material.ENCHANTED_GOLDEN_APPLE,loregod);
        inv.setItem(2*9+6,item);
        List<String> loreback = new ArrayList<>();
        loreback.add("Go back");
        item = createItem("Back", Material.BARRIER,loreback);
        // 3*9+0 is slot 27, the left end of the bottom row.
        inv.setItem(3*9+0,item);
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
