/*
 * Plugin entry point. onEnable sets shared static flags, starts metrics, hooks PlaceholderAPI when
 * it is present, starts an update check, writes config defaults, wires each command name to its
 * executor and tab completer, sets up the second config and the player items, and prints a startup
 * banner; onDisable prints a shutdown banner. Commands handled by the same class share one
 * executor instance, so adminCmd serves gui, fix, adminwand and spawnentity, and godmode serves
 * godmode and fly. The requireNonNull calls make a missing command or world stop the enable with a
 * NullPointerException.
 */
package com.gallavan.simpleaddons;

import SimpleAddons.bukkit.Metrics;

import com.gallavan.simpleaddons.commands.adminCmd;
import com.gallavan.simpleaddons.commands.daynightCmd;
import com.gallavan.simpleaddons.commands.gamemodeCmd;
import com.gallavan.simpleaddons.commands.godmode;
import com.gallavan.simpleaddons.commands.healthCmd;
import com.gallavan.simpleaddons.commands.pingcheckCmd;
import com.gallavan.simpleaddons.commands.playerCmd;
import com.gallavan.simpleaddons.commands.tabComplete;
import com.gallavan.simpleaddons.commands.universalCmd;
import com.gallavan.simpleaddons.config.configGet;
import com.gallavan.simpleaddons.events.inventoryEvents;
import com.gallavan.simpleaddons.events.playerEvents;
import com.gallavan.simpleaddons.items.playerItems;
import com.gallavan.simpleaddons.placeholders.Expansions;
import com.gallavan.simpleaddons.updates.updatecheck;

import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin implements Listener {

    private final static Logger LOGGER = Logger.getLogger("SimpleAddons");

    /**
     * VERSION NUMBER is here!
     */
    public static String versionnum;

    /**
     * Holds the author list in Arrays.toString form, such as "[A, B]"; onEnable strips the
     * brackets to "A, B" for the banner.
     */
    private String authors = Arrays.toString(getDescription().getAuthors().toArray());

    private static boolean yup;
    public static boolean update;
    public static boolean papijoin;

    public static int updateversion;
    public static boolean papi;

    @Override
    public void onEnable() {
        // Plugin startup logic

        this.authors = authors.replace("]", "");
        this.authors = authors.replace("[", "");

        // Reset on each enable, so after a reload no update is flagged until the check below
        // reports one.
        update = false;
        versionnum = this.getDescription().getVersion();

        //check for PAPI
        papi = false;


        //BSTATS STUFF!

        int pluginId = 8492;
        Metrics metrics = new Metrics(this, pluginId);
        // The islegacy pie chart always reports the constant "true".
        metrics.addCustomChart(new Metrics.SimplePie("islegacy", () -> "true"));



        // getPlugin returns null when PlaceholderAPI is not loaded, so the expansion is registered
        // and papi is set only when that plugin is present.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            new Expansions(this).register();
            papi = true;

        }


        //check update stuff
        new updatecheck(this, 82621).getVersion(version -> {
            // Any difference from the running version string, older or newer, counts as an update;
            // update stays false until this callback sees a different string.
            if (!this.getDescription().getVersion().equals(version)) {
                this.LOGGER.log(Level.WARNING, "There is a new update available!");
                this.update = true;

            }
        });



        //congif.yml stuff
        FileConfiguration config = this.getConfig();
        this.getConfig();
        // With copyDefaults on, the defaults added below are written into config.yml by
        // saveConfig, so an existing file gains missing keys and keeps the values already set.
        this.getConfig().options().copyDefaults(true);

        config.addDefault("Server Name","awesome server");
        config.addDefault("Join/leave message", false);




        // saveDefaultConfig writes the bundled config.yml only when no file exists yet; saveConfig
        // then writes the loaded values together with the copied defaults.
        this.saveDefaultConfig();
        this.saveConfig();

        getServer().getPluginManager().registerEvents(new playerEvents(), this);
        getServer().getPluginManager().registerEvents(new inventoryEvents(), this);


        adminCmd aCmd = new adminCmd();
        playerCmd playCmd = new playerCmd();
        daynightCmd dnCmd = new daynightCmd();
        gamemodeCmd gCmd = new gamemodeCmd();
        healthCmd hCmd = new healthCmd();
        pingcheckCmd pCmd = new pingcheckCmd();
        universalCmd uCmd = new universalCmd();
        godmode godCmd = new godmode();
        // One tabComplete instance serves every command that is given a completer; c, s, a and
        // spec get none.
        tabComplete tab = new tabComplete();

        //GODMODE/FLYMODE
        Objects.requireNonNull(this.getCommand("adminwand")).setExecutor(aCmd);
        Objects.requireNonNull(this.getCommand("adminwand")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("fix")).setExecutor(aCmd);
        Objects.requireNonNull(this.getCommand("fix")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("afk")).setExecutor(playCmd);
        Objects.requireNonNull(this.getCommand("afk")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("godmode")).setExecutor(godCmd);
        Objects.requireNonNull(this.getCommand("godmode")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("fly")).setExecutor(godCmd);
        Objects.requireNonNull(this.getCommand("fly")).setTabCompleter(tab);


        //ADMIN CENTER
        Objects.requireNonNull(this.getCommand("gui")).setExecutor(aCmd);
        Objects.requireNonNull(this.getCommand("gui")).setTabCompleter(tab);

        //DAY NIGHT
        Objects.requireNonNull(this.getCommand("daytime")).setExecutor(dnCmd);
        Objects.requireNonNull(this.getCommand("daytime")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("nighttime")).setExecutor(dnCmd);
        Objects.requireNonNull(this.getCommand("nighttime")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("midday")).setExecutor(dnCmd);
        Objects.requireNonNull(this.getCommand("midday")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("midnight")).setExecutor(dnCmd);
        Objects.requireNonNull(this.getCommand("midnight")).setTabCompleter(tab);

        //HEALTH COMMANDS


        Objects.requireNonNull(this.getCommand("heal")).setExecutor(hCmd);
        Objects.requireNonNull(this.getCommand("heal")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("feed")).setExecutor(hCmd);
        Objects.requireNonNull(this.getCommand("feed")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("healme")).setExecutor(hCmd);
        Objects.requireNonNull(this.getCommand("healme")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("feedme")).setExecutor(hCmd);
        Objects.requireNonNull(this.getCommand("feedme")).setTabCompleter(tab);

        //GAMEMDOE
        Objects.requireNonNull(this.getCommand("c")).setExecutor(gCmd);

        //SURVIVAL
        Objects.requireNonNull(this.getCommand("s")).setExecutor(gCmd);

        //ADVENTURE
        Objects.requireNonNull(this.getCommand("a")).setExecutor(gCmd);

        //SPEC
        Objects.requireNonNull(this.getCommand("spec")).setExecutor(gCmd);

        //SPAWN ENTITY

        Objects.requireNonNull(this.getCommand("spawnentity")).setExecutor(aCmd);
        Objects.requireNonNull(this.getCommand("spawnentity")).setTabCompleter(tab);

        //check ping
        Objects.requireNonNull(this.getCommand("checkping")).setExecutor(pCmd);
        Objects.requireNonNull(this.getCommand("checkping")).setTabCompleter(tab);

        //online players
        Objects.requireNonNull(this.getCommand("online")).setExecutor(uCmd);
        Objects.requireNonNull(this.getCommand("online")).setTabCompleter(tab);

        //gamemode more
        Objects.requireNonNull(this.getCommand("gamemode")).setExecutor(gCmd);
        Objects.requireNonNull(this.getCommand("gamemode")).setTabCompleter(tab);

        Objects.requireNonNull(this.getCommand("simpleaddons")).setExecutor(uCmd);
        Objects.requireNonNull(this.getCommand("simpleaddons")).setTabCompleter(tab);


        //get config... or something
        configGet.setup();
        configGet.get().options().copyDefaults(true);


        // Looks up a world named exactly "World"; if no world has that name, requireNonNull
        // throws, and the rest of onEnable, including playerItems.init, does not run.
        Location spawnloc = Objects.requireNonNull(getServer().getWorld("World")).getSpawnLocation(); //SPAWN LOCATION
        // Reads the "Sleep better" key, which reads as false when the key is missing.
        boolean sleepb = getConfig().getBoolean("Sleep better"); //SLEEP ME


        // Reached only if every step above succeeds; adminCmd reads playerItems.adminwand when
        // /adminwand runs.
        playerItems.init();

        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "===================================");
        getServer().getConsoleSender().sendMessage("You are using §aSimple Addons");
        getServer().getConsoleSender().sendMessage("Version §6" + versionnum);
        // Prints the author list without brackets, as built at the top of onEnable.
        getServer().getConsoleSender().sendMessage("Developed by §e" + this.authors);
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Thank you for using Simple Addons");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "===================================");

    }

    @Override
    public void onDisable() {
        // Only prints a banner; nothing set during onEnable is cleared here.
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "===================================");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Simple Addons is shutting down!");
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "Thank you for using Simple Addons");
        getServer().getConsoleSender().sendMessage(ChatColor.YELLOW + "===================================");

    }

}
