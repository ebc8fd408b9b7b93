/*
 * Two static lists, one for each toggle, are shared by every instance. onCommand routes /godmode
 * and /fly to static methods that flip the sender's membership and then set flight permission from
 * the new state. The event handlers remove players from these lists, so a player who quits and
 * rejoins starts with both toggles off.
 */
package com.gallavan.simpleaddons.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Toggles god and fly mode for players, clears god mode on join and quit, and fly mode on quit.
 */
public class godmode implements Listener, CommandExecutor {
    /**
     * The lists hold Player objects, and contains and remove are given the CommandSender directly,
     * which matches because that sender is the same Player.
     */
    public static final List<Player> GODS = new ArrayList<>();
    public static final List<Player> FLY = new ArrayList<>();


    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if (sender instanceof Player) {

            if(cmd.getName().equalsIgnoreCase("godmode")) {
                godmode.god(args, sender);
            }else if(cmd.getName().equalsIgnoreCase("fly")) {
                flymode(args, sender);
            }else{
                sender.sendMessage("/fly");
            }

            return true;
        }

        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Only players can use that command!");
        return true;
    }

    public static void flymode (String[] args, CommandSender sender){
        if (args.length == 0){


            // Toggles by membership: a player in the list is removed and one not in it is added,
            // so the first /fly adds the player and the second removes them.
            boolean changed = FLY.contains(sender) ? FLY.remove(sender) : FLY.add((Player) sender);


            // The status is read after the toggle, so the message reports the new state.
            sender.sendMessage("§cFly mode " + (FLY.contains(sender) ? "§aenabled" : "§cdisabled") + ".");
            if (FLY.contains(sender)){
                ((Player) sender).setAllowFlight(true);
            }else{
                // Creative players keep the ability to fly when the toggle is turned off.
                if (((Player) sender).getGameMode() != GameMode.CREATIVE){
                    ((Player) sender).setAllowFlight(false);

                }
            }

        }else{
            sender.sendMessage("/fly");
        }
    }

    public static void god(String[] args, CommandSender sender){
        // Unlike flymode, god sends no reply at all when extra arguments are given.
        if (args.length == 0){


            boolean changed = GODS.contains(sender) ? GODS.remove(sender) : GODS.add((Player) sender);


            sender.sendMessage("§aGod mode " + (GODS.contains(sender) ? "§aenabled" : "§cdisabled") + ".");
            // God mode grants flight the same way fly mode does, and turning either one off
            // removes flight from a non-creative player even while the other toggle is still on.
            if (GODS.contains(sender)){
                ((Player) sender).setAllowFlight(true);
            }else{
                if (((Player) sender).getGameMode() != GameMode.CREATIVE){
                    ((Player) sender).setAllowFlight(false);

                }
            }

        }
    }


    @EventHandler
    public void onJoin(PlayerJoinEvent event){
        GODS.remove(event.getPlayer());
    }
    @EventHandler
    public void onLeave(PlayerQuitEvent event){
        GODS.remove(event.getPlayer());
        FLY.remove(event.getPlayer());
    }

}
