/*
 * Parses the plugin.yml bundled in the SimpleAddons plugin's jar as UTF-8 YAML and keeps it in a
 * static field; setup() must run before get(), which otherwise returns null.
 */
package com.gallavan.simpleaddons.config;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class versionNumber {
    private static FileConfiguration customFile;

    public static void setup(){
        // Reads the plugin.yml inside the plugin's jar, where the version is.
        Reader reader = new InputStreamReader(Bukkit.getServer().getPluginManager().getPlugin("SimpleAddons").getResource("plugin.yml"), StandardCharsets.UTF_8);

        // Each call replaces the stored configuration with a freshly parsed one.
        customFile = YamlConfiguration.loadConfiguration(reader);
    }

    public static FileConfiguration get(){
        return customFile;
    }

    public static void save(){

    }
}
