// Stand-in for Bukkit's FileConfiguration: top-level keys with defaults, read and written as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    // A key missing from the file falls back to its default.
    public Object get(String path) { return values.containsKey(path) ? values.get(path) : defaults.get(path); }
    public String getString(String path) { return get(path) == null ? null : String.valueOf(get(path)); }
    public boolean getBoolean(String path) { return get(path) instanceof Boolean && (Boolean) get(path); }
    public void addDefault(String path, Object value) { defaults.put(path, value); }
    public FileConfigurationOptions options() { return options; }

    // With copyDefaults on, the defaults that the file lacks are written too.
    public void save(File file) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>(values);
        if (options.copyDefaults) { defaults.forEach(out::putIfAbsent); }
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), new Yaml(style).dump(out));
    }

    public static class FileConfigurationOptions {
        private boolean copyDefaults;

        public FileConfigurationOptions copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
