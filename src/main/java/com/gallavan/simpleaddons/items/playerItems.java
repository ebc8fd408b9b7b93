/*
 * Holds one shared admin wand item that init builds, and adminwand stays null until init is
 * called.
 */
package com.gallavan.simpleaddons.items;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class playerItems {
    public static void init(){
        createAdminWand();
    }
    public static ItemStack adminwand;
    private static void createAdminWand(){
        final ItemStack item = new ItemStack(Material.SPECTRAL_ARROW, 1);
        final ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName("§6Admin Wand");
        List<String> lore = new ArrayList<>();
        lore.add("§bThis powerful artifact is a relic of");
        lore.add("§btimes before time! Use it wisely...");
        meta.setLore(lore);
        // DAMAGE_ALL is Sharpness, and level 10000 goes past the normal cap, which the true
        // argument allows, while HIDE_ENCHANTS keeps the enchantment off the tooltip.
        meta.addEnchant(Enchantment.DAMAGE_ALL, 10000, true);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        adminwand = item;
    }
}
