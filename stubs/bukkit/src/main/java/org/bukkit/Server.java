// Stand-in for a Bukkit server: one world, the online players, the operators, the plug-ins and the console.
// It prints each message, broadcast and log record as one line.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
    private final PrintStream out;
    private final File pluginsFolder;
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> ops = new HashSet<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) { print("[console] " + message); }

        @Override
        public Server getServer() { return Server.this; }
    };

    // Data folders are plugins/<name>/ under root; log records print as "[LEVEL] text".
    public Server(File root, PrintStream out) {
        this.out = out;
        this.pluginsFolder = new File(root, "plugins");
        Logger logger = Logger.getLogger("");
        Arrays.stream(logger.getHandlers()).forEach(logger::removeHandler);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                print("[" + record.getLevel() + "] " + new SimpleFormatter().formatMessage(record)
                        + (record.getThrown() == null ? "" : ": " + record.getThrown()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    public synchronized void print(String line) { out.println(line); }

    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public CommandSender getConsoleSender() { return console; }
    public File getPluginsFolder() { return pluginsFolder; }
    /**
     * This stub looks names up exactly, ignoring case; a Bukkit server's getPlayer also matches an
     * online player whose name only starts with the given text.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }
    public Collection<Player> getOnlinePlayers() { return players.values(); }
    public void broadcastMessage(String message) { print("[broadcast] " + message); }
    // Worlds are found by name ignoring case.
    public World getWorld(String name) { return world.getName().equalsIgnoreCase(name) ? world : null; }
    public boolean isOp(String name) { return ops.contains(name.toLowerCase()); }
    public void op(String name) { ops.add(name.toLowerCase()); }

    public void join(String name, int ping) {
        Player player = new Player(this, name, ping);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null) { print("[join] " + event.getJoinMessage()); }
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        if (event.getQuitMessage() != null) { print("[quit] " + event.getQuitMessage()); }
        players.remove(player.getName().toLowerCase());
    }

    public PluginCommand getPluginCommand(String label) {
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            if (plugin.getCommand(label) != null) { return plugin.getCommand(label); }
        }
        return null;
    }

    // An exception in a command is logged and the sender is told, as a server does.
    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        try {
            // The executor's boolean result is ignored here. A Bukkit server sends the command's
            // usage message to the sender when onCommand returns false, and it also checks the
            // command's permission, which this stub never does.
            command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            Logger.getLogger("Minecraft").log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "'", e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
        }
    }
}
