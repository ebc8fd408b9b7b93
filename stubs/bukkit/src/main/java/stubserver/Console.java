// Stand-in server's console: loads the plug-in jars given, enables them, then takes one action a line from
// standard input until "stop" or the end of input (see the README for the actions).
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class Console {
    private final Server server;

    private Console(Server server) { this.server = server; }

    public static void main(String[] args) throws Exception {
        List<URL> jars = new ArrayList<>();
        List<URL> pluginYmls = new ArrayList<>();
        for (String arg : args) {
            URL jar = new File(arg).toURI().toURL();
            jars.add(jar);
            pluginYmls.add(new URL("jar:" + jar + "!/plugin.yml"));
        }
        // One class loader over all the jars, so one plug-in sees another's classes.
        ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), Console.class.getClassLoader());
        Console console = start(new File("."), System.out, loader, pluginYmls);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.strip().equals("stop")) {
            console.handle(line);
        }
        synchronized (console.server) {
            console.server.getScheduler().cancelTasks();
            console.server.getPluginManager().disablePlugins();
        }
    }

    // Starts a server in root that loads and enables the plug-ins of those plugin.yml files.
    public static Console start(File root, PrintStream out, ClassLoader loader, List<URL> pluginYmls) throws Exception {
        Server server = new Server(root, out);
        Bukkit.setServer(server);
        for (URL pluginYml : pluginYmls) {
            server.getPluginManager().loadPlugin(pluginYml, loader);
        }
        server.getPluginManager().enablePlugins();
        return new Console(server);
    }

    public Server getServer() { return server; }

    // Actions and the scheduler's tasks take turns on the server.
    public void handle(String line) {
        synchronized (server) { act(line); }
    }

    private void act(String line) {
        if (line.isBlank() || line.startsWith("#")) { return; }
        String[] words = line.strip().split(" ");
        // What follows the first "/": the command line of a typed command or of a tab action
        String commandLine = line.substring(line.indexOf('/') + 1);
        try {
            switch (words[0]) {
                case "join" -> {
                    if (server.getPlayer(words[1]) != null) { throw new NoSuchElementException(words[1] + " is already online"); }
                    server.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
                }
                case "quit" -> server.quit(player(words[1]));
                case "op" -> server.op(words[1]);
                case "tab" -> tab(player(words[1]), commandLine);
                case "click" -> {
                    Player player = player(words[1]);
                    // Without a menu open, the click lands in the player's own inventory.
                    server.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory() == null
                            ? player.getInventory() : player.getOpenInventory(), Integer.parseInt(words[2])));
                }
                case "move" -> server.getPluginManager().callEvent(new PlayerMoveEvent(player(words[1])));
                case "damage" -> {
                    Player player = player(words[1]);
                    double amount = Double.parseDouble(words[2]);
                    EntityDamageEvent event = new EntityDamageEvent(player);
                    server.getPluginManager().callEvent(event);
                    // The amount never reaches the event, and health stops at 0 with no death,
                    // where a real server passes the damage to handlers and kills the player.
                    if (!event.isCancelled()) { player.setHealth(Math.max(0, player.getHealth() - amount)); }
                }
                case "food" -> player(words[1]).setFoodLevel(Integer.parseInt(words[2]));
                case "give" -> {
                    ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), 1);
                    item.setDurability(words.length > 3 ? Short.parseShort(words[3]) : 0);
                    player(words[1]).getInventory().setItemInMainHand(item);
                }
                case "drop" -> drop(player(words[1]));
                case "info" -> info(player(words[1]));
                case "world" -> {
                    World world = server.getWorld("world");
                    server.print("[world] time " + world.getTime() + ", entities " + world.getEntityCounts());
                }
                default -> {
                    if (words[0].startsWith("/")) {
                        server.dispatchCommand(server.getConsoleSender(), commandLine);
                    } else if (words.length > 1 && words[1].startsWith("/")) {
                        server.dispatchCommand(player(words[0]), commandLine);
                    } else {
                        throw new IllegalArgumentException();
                    }
                }
            }
        } catch (NoSuchElementException e) {
            server.print(e.getMessage());
        } catch (RuntimeException e) {
            server.print("Malformed action: " + line);
        }
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null) { throw new NoSuchElementException(name + " is not online"); }
        return player;
    }

    // Without a tab completer, or when it answers null, the online players' names are offered.
    private void tab(Player player, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = server.getPluginCommand(words[0]);
        List<String> offered = command == null || command.getTabCompleter() == null ? null
                : command.getTabCompleter().onTabComplete(player, command, words[0], Arrays.copyOfRange(words, 1, words.length));
        if (offered == null) {
            String typed = words[words.length - 1].toLowerCase();
            offered = server.getOnlinePlayers().stream().map(Player::getName).filter(n -> n.toLowerCase().startsWith(typed)).toList();
        }
        server.print("[tab " + player.getName() + "] " + String.join(", ", offered));
    }

    // The main-hand stack leaves the hand and lands on the ground unless a handler empties it.
    private void drop(Player player) {
        ItemStack stack = player.getInventory().getItemInMainHand();
        if (stack.getType() == Material.AIR) { throw new NoSuchElementException(player.getName() + " holds nothing"); }
        player.getInventory().setItemInMainHand(null);
        // Fired after the hand is emptied, with no cancelling; on a server, cancelling puts the
        // stack back.
        server.getPluginManager().callEvent(new PlayerDropItemEvent(player, new Item(stack)));
        server.print("[ground] " + (stack.getAmount() > 0 ? stack : "nothing"));
    }

    private void info(Player player) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        server.print("[info " + player.getName() + "] " + player.getGameMode() + ", health " + player.getHealth()
                + ", food " + player.getFoodLevel() + ", allow-flight " + player.getAllowFlight()
                + ", list name \"" + player.getPlayerListName() + "\", main hand " + hand.getType() + " x" + hand.getAmount()
                + " damage " + hand.getDurability()
                + (hand.getItemMeta().getDisplayName() == null ? "" : " \"" + hand.getItemMeta().getDisplayName() + "\"")
                + ", inventory [" + player.getInventory().describe() + "], open \""
                + (player.getOpenInventory() == null ? "" : player.getOpenInventory().getTitle()) + "\"");
    }
}
