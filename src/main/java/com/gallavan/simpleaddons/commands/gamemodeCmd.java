/*
 * Changes game modes for senders that hold simpleaddons.admin, through two command styles that
 * share one executor. /gamemode takes a mode name and an optional player name; the short commands
 * c, s, a and spec fix the mode and take an optional player name. In both styles, a target already
 * in the requested mode is left alone and gets no message. Without the permission nothing happens;
 * when the console sends the command, a refusal is printed to the server console.
 */
package com.gallavan.simpleaddons.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class gamemodeCmd implements CommandExecutor {

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Assigned on both branches of the try below, so it is definitely set before the
            // success messages use it.
            String playername;


            // Senders without this permission fall through to return true with no message at all.
            if (player.hasPermission("simpleaddons.admin")) {
                if (cmd.getName().equalsIgnoreCase("gamemode")) {
                    if (args.length == 0) {
                        sender.sendMessage("/gamemode [mode] [player]");
                        return true;
                    }
                    // Only the first letter is upper-cased for display, so "creative" shows as
                    // "Creative" while the rest keeps the case that was typed.
                    String mode = args[0].substring(0, 1).toUpperCase() + args[0].substring(1);
                    // Upper-casing lets any typed case match a GameMode constant, so "survival"
                    // selects SURVIVAL.
                    GameMode gm = GameMode.valueOf(args[0].toUpperCase());
                    // The comparison uses the mode of the player whose mode is set: the named
                    // player, or the sender. When that player is already in gm, nothing happens.
                    Player target = args.length == 2 ? Bukkit.getPlayer(args[1]) : player;
                    if (target == null) {
                        sender.sendMessage(ChatColor.RED + "That player is not online or does not exist!");
                        return true;
                    }
                    if (!target.getGameMode().equals(gm)) {
                        // With three or more arguments the target is the sender, so the usage
                        // branch is reached only when the sender's own mode differs from gm.
                        if (args.length == 1) {
                            player.setGameMode(gm);
                            sender.sendMessage(ChatColor.GREEN + "Set your own game mode to " + mode + " Mode");
                        } else if (args.length == 2) {
                            String pname = args[1];
                            target.setGameMode(gm);
                            // The §a after the typed name switches the message colour back to
                            // green.
                            sender.sendMessage(ChatColor.GREEN + "Set " + pname + "§a's game mode to " + mode + " Mode");
                        } else {
                            sender.sendMessage("/gamemode [mode] [player]");
                        }
                    }
                } else if (args.length == 1) {
                    Player playerc = Bukkit.getPlayer(args[0]);
                    assert playerc != null;
                    boolean correctValue = true;
                    // When the assert above is not enabled, which is the JVM default, an unknown
                    // or offline name leaves playerc null, so getDisplayName throws here; the
                    // catch turns that into the error message and blocks the mode change.
                    try{
                        playername = playerc.getDisplayName();

                    }catch(NullPointerException e){
                        sender.sendMessage(ChatColor.RED + "That player is not online or does not exist!");
                        correctValue = false;
                        playername = null;

                    }

                    if (correctValue) {
                        if (cmd.getName().equalsIgnoreCase("c")) {
                            if (playerc.getGameMode() != GameMode.CREATIVE) {
                                playerc.setGameMode(GameMode.CREATIVE);
                                // Uses the display name, so any nickname on the player appears,
                                // and §a restores green after it.
                                sender.sendMessage(ChatColor.GREEN + "Set " + playername + "§a's game mode to Creative Mode");
                                // This return is only an early exit; falling through reaches the
                                // same return true below.
                                return true;
                            }
                        } else if (cmd.getName().equalsIgnoreCase("s")) {
                            if (playerc.getGameMode() != GameMode.SURVIVAL) {
                                playerc.setGameMode(GameMode.SURVIVAL);
                                sender.sendMessage(ChatColor.GREEN + "Set " + playername + "§a's game mode to Survival Mode");
                                return true;
                            }
                        } else if (cmd.getName().equalsIgnoreCase("spec")) {
                            if (playerc.getGameMode() != GameMode.SPECTATOR) {
                                playerc.setGameMode(GameMode.SPECTATOR);
                                sender.sendMessage(ChatColor.GREEN + "Set " + playername + "§a's game mode to Spectator Mode");
                                return true;
                            }
                        } else if (cmd.getName().equalsIgnoreCase("a")) {
                            if (playerc.getGameMode() != GameMode.ADVENTURE) {
                                playerc.setGameMode(GameMode.ADVENTURE);
                                sender.sendMessage(ChatColor.GREEN + "Set " + playername + "§a's game mode to Adventure Mode");
                                return true;
                            }
                        }
                    }
                } else {


                    // With no arguments, or with two or more, the short commands act on the sender
                    // and ignore any extra arguments.
                    if (cmd.getName().equalsIgnoreCase("c")) {

                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.setGameMode(GameMode.CREATIVE);
                            sender.sendMessage(ChatColor.GREEN + "Set your own game mode to Creative Mode");
                        }
                    }
                    if (cmd.getName().equalsIgnoreCase("s")) {
                        if (player.getGameMode() != GameMode.SURVIVAL) {
                            player.setGameMode(GameMode.SURVIVAL);
                            sender.sendMessage(ChatColor.GREEN + "Set your own game mode to Survival Mode");
                        }
                    }
                    if (cmd.getName().equalsIgnoreCase("spec")) {
                        if (player.getGameMode() != GameMode.SPECTATOR) {
                            player.setGameMode(GameMode.SPECTATOR);
                            sender.sendMessage(ChatColor.GREEN + "Set your own game mode to Spectator Mode");
                        }
                    }
                    if (cmd.getName().equalsIgnoreCase("a")) {
                        if (player.getGameMode() != GameMode.ADVENTURE) {
                            player.setGameMode(GameMode.ADVENTURE);
                            sender.sendMessage(ChatColor.GREEN + "Set your own game mode to Adventure Mode");
                        }
                    }

                }
            }

            return true;
        }

        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Only players can use that command!");
        return true;
    }
}
