// Stand-in for the PlaceholderAPI plug-in: its command /papi parse NAME TEXT.
package me.clip.placeholderapi;

import java.util.Arrays;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin implements CommandExecutor {
    @Override
    public void onEnable() {
        getCommand("papi").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This stub knows only parse; the real /papi also has subcommands such as reload, answered
        // here with usage.
        if (args.length < 3 || !args[0].equalsIgnoreCase("parse")) {
            sender.sendMessage("/papi parse NAME TEXT");
            return true;
        }
        Player player = Bukkit.getPlayer(args[1]);
        if (player == null) {
            sender.sendMessage(args[1] + " is not online");
            return true;
        }
        sender.sendMessage(PlaceholderExpansion.setPlaceholders(player, String.join(" ", Arrays.copyOfRange(args, 2, args.length))));
        return true;
    }
}
