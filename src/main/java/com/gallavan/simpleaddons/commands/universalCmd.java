package com.gallavan.simpleaddons.commands;

import com.gallavan.simpleaddons.internalapi.playermethods;
import com.gallavan.simpleaddons.main;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Extends playermethods to call isPlayerOnline directly.
 */
public class universalCmd extends playermethods implements CommandExecutor {
    private main plugin;
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("simpleaddons")) {

            // Exactly one argument: "update" or "donate", case-insensitive. Any other single word
            // sends nothing.
            if (args.length == 1) {//update check
                if ((args[0].equalsIgnoreCase("update"))) {//if 1 argument and its update

                    sender.sendMessage(ChatColor.GREEN + "Checking for update...");//message to user saying it is checking for new update
                    // Only reads the main.update flag; no check is done in this method despite the
                    // message above.
                    if (main.update) {
                        sender.sendMessage(ChatColor.GOLD + "There is a new update available for Simple Addons.");//update message depending on bool true
                    } else {
                        sender.sendMessage(ChatColor.GREEN + "There is no new update available for Simple Addons.");//update message depending on bool false
                    }
                } else if ((args[0].equalsIgnoreCase("donate"))) {//if 1 argument and its donate
                    if (sender instanceof Player) {//if player
                        // Players get plain lines; the console branch below sends the same text in
                        // green.
                        sender.sendMessage("As you know Simple Addons is completely free!");//donate message for if they are a player
                        sender.sendMessage("This means that you are able to use Simple Addons without having to pay at all!");//donate message for if they are a player
                        sender.sendMessage("This also means that I don't make any profit from it :(");//donate message for if they are a player
                        sender.sendMessage("So if you feel like it, please consider donating so that I can keep updating and supporting Simple Addons!");//donate message for if they are a player
                        sender.sendMessage(ChatColor.GREEN + "https://donate.example");
                    } else {//if not player
                        sender.sendMessage(ChatColor.GREEN + "As you know Simple Addons is completely free!");//donate message for if console
                        sender.sendMessage(ChatColor.GREEN + "This means that you are able to use Simple Addons without having to pay at all!");//donate message for if console
                        sender.sendMessage(ChatColor.GREEN + "This also means that I don't make any profit from it :(");
                        sender.sendMessage(ChatColor.GREEN + "So if you feel like it, please consider donating so that I can keep updating and supporting Simple Addons!");
                        sender.sendMessage(ChatColor.GREEN + "https://donate.example");
                    }
                }

            } else if (args.length == 0) {//no arguments, general msg
                sender.sendMessage("You are using Simple Addons version: " + ChatColor.GOLD + main.versionnum);//message for plugin version number
                sender.sendMessage("Developed by " + ChatColor.GOLD + "ExampleDev");//credits
                if(main.update){
                    sender.sendMessage(ChatColor.GOLD + "There is a new update available for Simple Addons.");//update message depending on bool true
               }

            } else {
                // Reached with two or more arguments.
                sender.sendMessage(ChatColor.RED + "/simpleaddons update"); //incorrect args message
            }
        }else if(cmd.getName().equalsIgnoreCase("online")){ //online command
            if(args.length > 1){//if more args than possible
                sender.sendMessage("/online [player]");//show command usage
            } else if (args.length ==1 ) {//if only 1 argument
                String playercmdname = args[0];//get player
                if(isPlayerOnline(playercmdname)){//method, returns bool
                    sender.sendMessage(ChatColor.GREEN + "" + playercmdname + " is online!");//message to say they are online
                }else{
                    sender.sendMessage("" + ChatColor.RED + playercmdname + " is offline!");//message to say they are offline
                }
            }else{
                // At 50 or more players the full list is withheld; 49 players are still listed.
                if(sender.getServer().getOnlinePlayers().size() >= 50){//if 50 or more players
                    sender.sendMessage(ChatColor.RED + "There are too many players online!");//message to say there are too many online to use normal command
                    sender.sendMessage(ChatColor.RED + "Try checking for a specific player!");//tip to check for individual players
                }else {
                    Collection onlineplayers = sender.getServer().getOnlinePlayers();
                    Object[] onlineplayersarray = onlineplayers.toArray();
                    // Arrays.toString gives "[CraftPlayer{name=Alex}, CraftPlayer{name=Steve}]";
                    // the replacements below reduce it to "Alex, Steve". This depends on that
                    // toString format.
                    String thingo = Arrays.toString(onlineplayersarray);

                    thingo = thingo.replace("[", "");
                    thingo = thingo.replace("CraftPlayer{name=", "");
                    thingo = thingo.replace("}", "");
                    thingo = thingo.replace("]", "");

                    sender.sendMessage(ChatColor.GREEN + thingo);
                }
            }

        }
        return true;
    }
}
