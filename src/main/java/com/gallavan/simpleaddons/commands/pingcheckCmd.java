package com.gallavan.simpleaddons.commands;

import com.gallavan.simpleaddons.internalapi.getping;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Extends getping only to call its inherited getping(Player) method.
 */
public class pingcheckCmd extends getping implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("checkping")) {//command
            if (args.length < 1) {//checkping command
                if (sender instanceof Player) {//if player
                    Player player = (Player) sender;//cast and get player
                    int ping = getping(player);//call getping method from getping class
                    // Above 150 shows red, 150 and below green; 150 is green, 151 is red.
                    if (ping > 150) {//if red
                        player.sendMessage("" + ChatColor.RED + "Your ping is " + ping);
                    } else {//if green
                        player.sendMessage(ChatColor.GREEN + "Your ping is " + ping);
                    }
                } else {//if not player
                    sender.sendMessage(ChatColor.RED + "Only players can check their own ping! Try /checkping [player]");
                }
            } else if (args.length == 1) {//if command args
                try {//cmd arguments
                    // An offline or unknown name returns null. The catch below handles the
                    // resulting NullPointerException, but with assertions enabled an
                    // AssertionError is raised instead and is not caught.
                    Player playercmd = Bukkit.getServer().getPlayer(args[0]);//get player from args
                    assert playercmd != null;
                    int ping = getping(playercmd);//ping method and get player ping
                    if (ping > 150) {//if red
                        sender.sendMessage("" + ChatColor.RED + "Their ping is " + ping);
                    } else {//if green
                        sender.sendMessage(ChatColor.GREEN + "Their ping is " + ping);
                    }
                } catch (NullPointerException e) {//if players offline(or doesnt exist)
                    sender.sendMessage("" + ChatColor.RED + "That player is not online, or does not exist!");
                }
            } else {
                // Reached only with two or more arguments.
                sender.sendMessage(ChatColor.RED + "/checkping [player]");
            }
            return true;
        }
        // Returns true for any other command name as well, so no usage text is shown.
        return true;
    }
}
