package com.gallavan.simpleaddons.internalapi;

import com.gallavan.simpleaddons.commands.playerCmd;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class afk extends playerCmd {

    public static void afktoggle(@NotNull Player player, CommandSender sender){
        /* Adds the sender to the afkplayers list. if already there, remove it. */
        boolean changed;
        // If sender is not listed yet it is cast to Player, so a non-player sender throws
        // ClassCastException. The lines below read the list after this toggle, so they report the
        // new state.
        changed = afkplayers.contains(sender) ? afkplayers.remove(sender) : afkplayers.add((Player) sender);
        /* Broadcast player's AFK status to other players */
        Bukkit.broadcastMessage("§7" + player.getDisplayName() + (afkplayers.contains(sender) ? "§7 is now afk" : "§7 is no longer afk") + ".");
        /* Sets the tab ListName to italic or regular based on AFK status */
        player.setPlayerListName(afkplayers.contains(sender) ? "§7§o" + player.getName() : "§f" + player.getName());
    }
}
