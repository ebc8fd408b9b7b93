// Stand-in for Bukkit's PluginDescriptionFile: what a plug-in's plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> yml;

    /**
     * Missing name, version or main pass; Bukkit's rejects them.
     */
    public PluginDescriptionFile(InputStream stream) { yml = new Yaml().load(stream); }

    public String getName() { return (String) yml.get("name"); }
    public String getVersion() { return String.valueOf(yml.get("version")); }
    public String getMain() { return (String) yml.get("main"); }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() { return (List<String>) yml.getOrDefault("authors", List.of()); }

    @SuppressWarnings("unchecked")
    public List<String> getSoftDepend() { return (List<String>) yml.getOrDefault("softdepend", List.of()); }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
    }
}
