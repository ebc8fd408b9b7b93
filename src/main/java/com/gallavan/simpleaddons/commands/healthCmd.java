/*
 * Handles the player-only heal, feed, healme and feedme commands by restoring health to the
 * maximum and food to 20. Depending on the arguments, the target is the sender, one named online
 * player, or every online player. A single onCommand tests the command name in sequence. Any block
 * that does not return falls through to the later name tests, which fail, so it ends at the final
 * return.
 */
package com.gallavan.simpleaddons.commands;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Holds no fields, so one instance can serve every command routed to it.
 */
public class healthCmd implements CommandExecutor {


    /**
     * Every path returns true, so Bukkit never prints the command's usage text, even for a console
     * sender or extra arguments that do nothing.
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        // Senders that are not players, such as the console, skip everything here and get no
        // reply.
        if(sender instanceof Player) {//player
            Player player = (Player) sender;

            // This check runs before the command name is tested, so creative or spectator senders
            // are refused every command aimed at themselves; heal or feed aimed at others still runs.
            if ((player.getGameMode() == GameMode.CREATIVE || player.getGameMode() == GameMode.SPECTATOR) && args.length < 1) { //creative and spec check
                player.sendMessage("You cannot be healed!");
                return true;
            }

            // Two or more arguments match neither branch below, so heal then does nothing.
            if (cmd.getName().equalsIgnoreCase("heal")) {//heal
                Player playerf; //define player
                if (args.length == 1) {//one argument
                    // Both * and ** select all online players, and one heal also tops up food.
                    if (args[0].equals("*") || args[0].equals("**")) {//wildcard
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            // This compares against getMaxHealth, not the attribute value used for
                            // a named target. A player is healed when either health or food is
                            // short, and players already full get no message.
                            if ((p.getHealth() != p.getMaxHealth() | p.getFoodLevel() != 20)) {
                                p.setHealth(p.getMaxHealth());
                                p.setFoodLevel(20);
                                p.sendMessage(ChatColor.GREEN + "You have been healed!");
                            }
                        }
                    } else {
                        // getPlayer returns null for a name with no online match.
                        playerf = Bukkit.getPlayer(args[0]);
                        // The error goes to the sender, while the success messages below go only
                        // to the target.
                        if (playerf == null) {
                            player.sendMessage(ChatColor.RED + "That player is not online or does not exist!");
                            return true;
                        }
                        // Uses the attribute's current value, so a raised or lowered maximum counts.
                        // requireNonNull throws if the player has no max-health attribute.
                        double maxHealth = Objects.requireNonNull(playerf.getAttribute(Attribute.GENERIC_MAX_HEALTH))
                                .getValue();// get max health
                        // Example: maximum 24, health 24 and food 15 takes the else branch, where
                        // the food check still heals; health 10 and food 20 heals here.
                        if (playerf.getHealth() != maxHealth) {//check if they have max health
                            playerf.setHealth(maxHealth);//set health
                            playerf.setFoodLevel(20);//set food
                            playerf.sendMessage(ChatColor.GREEN + "You have been healed!");

                        } else {
                            if (playerf.getFoodLevel() != 20) {//check if they have max food
                                playerf.setHealth(maxHealth);//set health
                                playerf.setFoodLevel(20);//set food
                                playerf.sendMessage(ChatColor.GREEN + "You have been healed!");
                                return true;
                            }
                            // Already at full health and food: nothing changes and no message is
                            // sent.
                            return true;
                        }
                    }
                } else if (args.length < 1) {
                    // The no-argument form heals the sender with the same health-then-food checks
                    // used for a named target.
                    double maxHealth = Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_MAX_HEALTH))
                            .getValue();
                    if (player.getHealth() != maxHealth) {
                        player.setHealth(maxHealth);
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.GREEN + "You have been healed!");
                    } else {
                        if(player.getFoodLevel() != 20){
                            player.setHealth(maxHealth);
                            player.setFoodLevel(20);
                            player.sendMessage(ChatColor.GREEN + "You have been healed!");
                            return true;
                        }
                        return true;
                    }
                }


            }
            // Heal blocks that do not return reach this test, but the name check fails for them,
            // so only feed runs it.
            if (cmd.getName().equalsIgnoreCase("feed")) {//feed
                if (args.length == 1) {//command arguments

                    if (args[0].equals("*") || args[0].equals("**")) {//wildcard
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            // Only food is restored; health is left as it is.
                            if (p.getFoodLevel() != 20) {
                                p.setFoodLevel(20);
                                p.sendMessage(ChatColor.GREEN + "You have been fed!");
                            }
                        }
                    } else {//not wildcard
                        // An unmatched name gives null here.
                        Player playerf = Bukkit.getPlayer(args[0]);//get player from command args
                        if (playerf == null) {
                            player.sendMessage(ChatColor.RED + "That player is not online or does not exist!");
                            return true;
                        }
                        if (playerf.getFoodLevel() != 20) {//if food level isnt 20
                            playerf.setFoodLevel(20);
                            playerf.sendMessage(ChatColor.GREEN + "You have been fed!");
                        }
                        return true;
                    }
                } else {//no command args
                    // The else branch covers zero arguments and two or more, and this check
                    // separates them, so two or more arguments do nothing.
                    if (args.length < 1) {
                        if (player.getFoodLevel() != 20) {//if food level isnt 20
                            player.setFoodLevel(20);
                            player.sendMessage(ChatColor.GREEN + "You have been fed!");
                        }
                    }
                }
            }
            // healme takes no target, and any argument makes it do nothing.
            if (cmd.getName().equalsIgnoreCase("healme")) {
                if (args.length < 1) {
                    double maxHealth = Objects.requireNonNull(player.getAttribute(Attribute.GENERIC_MAX_HEALTH))
                            .getValue();
                    if (player.getHealth() != maxHealth) {
                        player.setHealth(maxHealth);
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.GREEN + "You have been healed!");

                    } else {
                        if(player.getFoodLevel() != 20){
                            player.setHealth(maxHealth);
                            player.setFoodLevel(20);
                            player.sendMessage(ChatColor.GREEN + "You have been healed!");
                            return true;
                        }
                        return true;
                    }
                }
            }
            // feedme is the sender-only form of feed; with arguments it falls through to the final
            // return.
            if (cmd.getName().equalsIgnoreCase("feedme")) {//feedme aliases
                if (args.length < 1) {
                    if (player.getFoodLevel() != 20) {
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.GREEN + "You have been fed!");
                    }
                    return true;
                }
            }
        }
        return true;
    }

}
