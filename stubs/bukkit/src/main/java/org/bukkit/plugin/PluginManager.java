// Stand-in for Bukkit's PluginManager: loads, enables and disables plug-ins and calls their event handlers.
package org.bukkit.plugin;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private static final Logger LOG = Logger.getLogger("Minecraft");

    private record Handler(Listener listener, Method method, JavaPlugin plugin) {
    }

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    // Names are looked up ignoring case.
    public JavaPlugin getPlugin(String name) {
        return plugins.stream().filter(p -> p.getDescription().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public List<JavaPlugin> getPlugins() { return plugins; }

    public void loadPlugin(URL pluginYml, ClassLoader loader) throws ReflectiveOperationException, IOException {
        plugins.add(JavaPlugin.load(pluginYml, loader));
    }

    // A plug-in is enabled after the loaded plug-ins it soft-depends on.
    public void enablePlugins() {
        // Sorts on one boolean, false first: plug-ins with a loaded soft dependency come last,
        // unordered among themselves, where Bukkit orders by the full dependency graph.
        plugins.sort(Comparator.comparing(p -> p.getDescription().getSoftDepend().stream().anyMatch(n -> getPlugin(n) != null)));
        for (JavaPlugin plugin : plugins) {
            LOG.info("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
            try {
                plugin.onEnable();
            } catch (RuntimeException | LinkageError e) {
                LOG.log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getName(), e);
            }
        }
    }

    public void disablePlugins() {
        // Forward order; Bukkit disables in reverse.
        plugins.forEach(JavaPlugin::onDisable);
    }

    // Handlers are the listener's public methods, inherited ones too, and its declared ones.
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        Set<Method> methods = new LinkedHashSet<>(List.of(listener.getClass().getMethods()));
        methods.addAll(List.of(listener.getClass().getDeclaredMethods()));
        for (Method method : methods) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(listener, method, plugin));
            }
        }
    }

    // An exception in a handler is logged and the other handlers still run.
    public void callEvent(Object event) {
        // Handlers run in registration order, without Bukkit's priorities, and a handler taking a
        // supertype receives every subtype's events.
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                    LOG.log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to "
                            + handler.plugin().getDescription().getName(), cause);
                }
            }
        }
    }
}
