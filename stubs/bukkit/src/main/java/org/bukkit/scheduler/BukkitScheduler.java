// Stand-in for Bukkit's scheduler: runs a plug-in's task on the server, holding its lock as the console does,
// after a delay in ticks of 50 ms.
package org.bukkit.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Server server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "Server scheduler");
        thread.setDaemon(true);
        return thread;
    });

    public BukkitScheduler(Server server) { this.server = server; }

    // An exception in the task is logged, as a server does.
    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        timer.schedule(() -> {
            synchronized (server) {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Logger.getLogger("Minecraft").log(Level.WARNING, "Plugin " + plugin.getDescription().getName()
                            + " generated an exception while executing task", e);
                }
            }
        }, delay * 50, TimeUnit.MILLISECONDS);
    }

    // Tasks not yet run are dropped, as when the plug-ins are disabled.
    public void cancelTasks() { timer.shutdownNow(); }
}
