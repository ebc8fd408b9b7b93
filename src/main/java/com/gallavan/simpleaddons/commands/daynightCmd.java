/*
 * Sets the time of the sender's current world to a fixed tick value chosen by the command name,
 * then broadcasts the time read back from that world to every online player. The four names are
 * tested in separate ifs, but a given command can match only one of them. When the console sends
 * the command nothing changes, and the refusal goes to the server console.
 */
package com.gallavan.simpleaddons.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class daynightCmd implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            if (cmd.getName().equalsIgnoreCase("daytime")) {

                player.getWorld().setTime(1000L);
                // Reading the time back, rather than printing the constant, reports the value the
                // world actually holds after the set.
                long time = player.getWorld().getTime();
                player.getServer().broadcastMessage("Set the time to " + time);
            }
            if (cmd.getName().equalsIgnoreCase("nighttime")) {

                player.getWorld().setTime(13000L);
                long time = player.getWorld().getTime();
                player.getServer().broadcastMessage("Set the time to " + time);
            }
            if (cmd.getName().equalsIgnoreCase("midday")) {

                player.getWorld().setTime(6000L);
                long time = player.getWorld().getTime();
                player.getServer().broadcastMessage("Set the time to " + time);
            }
            if (cmd.getName().equalsIgnoreCase("midnight")) {

                player.getWorld().setTime(18000L);
                long time = player.getWorld().getTime();
                player.getServer().broadcastMessage("Set the time to " + time);
            }

            // Returning true for every player keeps Bukkit from showing the plugin.yml usage text.
            return true;
        }

        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Only players can use that command!");
        return true;
    }
}
