/*
 * Routes the afk command from a player to the afk helper, and answers commands from any other
 * sender with an error message.
 */
package com.gallavan.simpleaddons.commands;

import com.gallavan.simpleaddons.internalapi.afk;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class playerCmd implements CommandExecutor {
    /**
     * Because it is static, one list is shared by every instance and reachable from other classes
     * as playerCmd.afkplayers.
     */
    public static final List<Player> afkplayers = new ArrayList<>();

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if(sender instanceof Player) { //player only commands
            // For an online player, getPlayer yields the online Player for this sender.
            Player player = ((Player) sender).getPlayer();

            if (cmd.getName().equalsIgnoreCase("afk")) {//afk toggle command
                assert player != null;
                afk.afktoggle(player, sender);//go to afk method to toggle them off and on
            }
        }else{
            sender.sendMessage(ChatColor.RED + "Only players can use that command!");
        }
        return true;
    }
}
