package com.gallavan.simpleaddons.config;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class versionNumber {
    private static FileConfiguration customFile;

    public static void setup(){
        // Resolves to src/plugin.yml under the data folder; a missing file loads as an empty
        // configuration.
        File file = new File(Bukkit.getServer().getPluginManager().getPlugin("simpleaddons").getDataFolder(), "src/plugin.yml");

        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration get(){
        return customFile;
    }

    public static void save(){

    }
}
