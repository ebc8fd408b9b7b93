// Stand-in for Bukkit's JavaPlugin: a plug-in's description, data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    // Set by load() while the main class is created, so the description is there in its constructor.
    private static PluginDescriptionFile loadingDescription;
    private static String loadingBase;

    private final PluginDescriptionFile description = loadingDescription;
    // The plug-in's plugin.yml URL without "plugin.yml": its own resources sit beside it.
    private final String resourceBase = loadingBase;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private FileConfiguration config;

    protected JavaPlugin() {
        description.getCommands().keySet().forEach(name -> commands.put(name.toLowerCase(), new PluginCommand(name)));
    }

    // Reads plugin.yml at that URL and creates the main class it names through the loader.
    public static synchronized JavaPlugin load(URL pluginYml, ClassLoader loader) throws ReflectiveOperationException, IOException {
        try (InputStream stream = pluginYml.openStream()) {
            loadingDescription = new PluginDescriptionFile(stream);
        }
        loadingBase = pluginYml.toString().substring(0, pluginYml.toString().length() - "plugin.yml".length());
        return (JavaPlugin) Class.forName(loadingDescription.getMain(), true, loader).getDeclaredConstructor().newInstance();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginDescriptionFile getDescription() { return description; }
    public Server getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(description.getName()); }
    public File getDataFolder() { return new File(getServer().getPluginsFolder(), description.getName()); }

    // A file bundled with the plug-in, or null when it has none of that name.
    public InputStream getResource(String name) {
        try {
            return new URL(resourceBase + name).openStream();
        } catch (IOException e) {
            return null;
        }
    }

    // Null for a command that plugin.yml does not declare.
    public PluginCommand getCommand(String name) { return commands.get(name.toLowerCase()); }

    public FileConfiguration getConfig() {
        if (config == null) { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Writes the config.yml bundled with the plug-in, unless the data folder already has one.
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) { return; }
        try (InputStream bundled = getResource("config.yml")) {
            if (bundled == null) { throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found"); }
            file.getParentFile().mkdirs();
            Files.copy(bundled, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
