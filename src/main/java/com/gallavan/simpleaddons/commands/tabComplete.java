/*
 * Suggests arguments for the plugin's commands as they are typed. For the first argument,
 * /gamemode offers the game modes, /spawnentity the entity types, /simpleaddons its two
 * subcommands, and /heal and /feed "*" plus the online player names, while /checkping and /online
 * offer the names alone. For the second argument only /gamemode offers anything, the player names.
 * The list is then cut to the entries that start with the last word typed, ignoring case.
 */
package com.gallavan.simpleaddons.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class tabComplete implements TabCompleter {

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String alias, String[] args) {
        List<String> options = new ArrayList<>();
        // Lower-cased so the switch below matches whatever case the command name is registered in.
        String name = cmd.getName().toLowerCase();
        // Only what each command reads is offered; every other command and argument gets nothing
        if (args.length == 1) {
            switch (name) {
                case "gamemode":
                    for (GameMode gm : GameMode.values()) {
                        options.add(gm.name().toLowerCase());
                    }
                    break;
                case "spawnentity":
                    for (EntityType entity : EntityType.values()) {
                        options.add(entity.name().toLowerCase());
                    }
                    break;
                case "simpleaddons":
                    options.add("update");
                    options.add("donate");
                    break;
                case "heal":
                case "feed":
                    options.add("*");
                    // the player names follow
                case "checkping":
                case "online":
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        options.add(p.getName());
                    }
                    break;
            }
        } else if (args.length == 2 && name.equals("gamemode")) {
            for (Player p : Bukkit.getOnlinePlayers()) {
                options.add(p.getName());
            }
        }
        // Keep only what starts with what is typed
        String typed = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
        // For "/gamemode CR" the last word becomes "cr", so only "creative" stays. A trailing
        // space sends an empty last argument, which every option starts with, so the whole list
        // stays.
        options.removeIf(option -> !option.toLowerCase().startsWith(typed));
        return options;
    }
}
