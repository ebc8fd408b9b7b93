// Stand-in for bStats 1.x Metrics (which a plug-in relocates to its own package): it takes the charts and sends nothing.
package SimpleAddons.bukkit;

import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    public Metrics(JavaPlugin plugin, int pluginId) {
    }

    public void addCustomChart(SimplePie chart) {
    }

    public static class SimplePie {
        public SimplePie(String chartId, Callable<String> callable) {
        }
    }
}
