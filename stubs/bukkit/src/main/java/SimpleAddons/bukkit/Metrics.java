// Stand-in for bStats 1.x Metrics (which a plug-in relocates to its own package): it keeps the charts and sends nothing.
package SimpleAddons.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
    private final List<SimplePie> charts = new ArrayList<>();

    public Metrics(JavaPlugin plugin, int pluginId) {
    }

    public void addCustomChart(SimplePie chart) { charts.add(chart); }

    public static class SimplePie {
        private final String chartId;
        private final Callable<String> callable;

        public SimplePie(String chartId, Callable<String> callable) {
            this.chartId = chartId;
            this.callable = callable;
        }
    }
}
