package com.gallavan.simpleaddons.config;

import java.io.File;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Static holder for config.yml. get() returns null until setup() has run.
 */
public class configGet {//class to get config file
    private static FileConfiguration customFile;

    //method to load the config file
    public static void setup(){
        // requireNonNull throws if no plugin named "SimpleAddons" is loaded. A missing or
        // unreadable file loads as an empty configuration.
        File file = new File(Objects.requireNonNull(Bukkit.getServer().getPluginManager().getPlugin("SimpleAddons")).getDataFolder(),"config.yml");//get the config
        customFile = YamlConfiguration.loadConfiguration(file);//load file
    }

    public static FileConfiguration get() {
        return customFile; //return customFile
    }
}
