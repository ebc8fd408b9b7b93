package com.gallavan.simpleaddons.config;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class serverName {
    private static FileConfiguration customFile;

    public static void setup(){
        // This is the same config.yml that saveDefaultConfig writes; the plugin is looked up by
        // its name SimpleAddons.
        File file = new File(Bukkit.getServer().getPluginManager().getPlugin("SimpleAddons").getDataFolder(), "config.yml");

        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get(){
        return customFile;
    }

    /**
     * Empty body, so nothing is written.
     */
    public static void save(){

    }
}
