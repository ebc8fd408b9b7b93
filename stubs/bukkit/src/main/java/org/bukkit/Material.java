// Stand-in for Bukkit's Material: the item types the plug-in and the console's give use.
package org.bukkit;

public enum Material {
    AIR, SPECTRAL_ARROW, GOLDEN_APPLE, CLOCK, COOKED_BEEF, COMPASS, BARRIER, DIAMOND, APPLE, ENDER_EYE, ELYTRA,
    ENCHANTED_GOLDEN_APPLE, DANDELION, OXEYE_DAISY, LILY_OF_THE_VALLEY, WITHER_ROSE, POTION, DIAMOND_SWORD
}
