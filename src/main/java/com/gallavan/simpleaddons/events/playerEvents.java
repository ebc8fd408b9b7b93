package com.gallavan.simpleaddons.events;

import com.gallavan.simpleaddons.commands.godmode;
import com.gallavan.simpleaddons.commands.playerCmd;
import com.gallavan.simpleaddons.config.configGet;
import com.gallavan.simpleaddons.internalapi.afk;
import com.gallavan.simpleaddons.internalapi.getping;
import com.gallavan.simpleaddons.main;

import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class playerEvents extends getping implements Listener {
    /**
     * Holds the same list object that godmode.GODS held when this listener was created, so
     * removals here also clear the toggle state used by the menu.
     */
    final List<Player> GODS = godmode.GODS;
    // Join and leave messages (join also shows messages)
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // God mode is cleared on join and on quit, so it never carries over into a new session.
        GODS.remove(event.getPlayer());
        // Import the configs
        String servername = configGet.get().getString("Server Name");
        boolean joinmsgon = configGet.get().getBoolean("Join/leave message");
        Player player = event.getPlayer();
        String playername = event.getPlayer().getDisplayName();

        // Set the join message and get the player count and ping
        event.setJoinMessage(ChatColor.YELLOW + playername + "§e just joined " + servername + "! Go say hi!");
        // The count includes the joining player, so 1 means they are alone.
        final int onlineplayers = Bukkit.getServer().getOnlinePlayers().toArray().length;
        int playerping = getping.getping(player);

        // Show the welcome messages if the config says so
        if (joinmsgon) {
            // The welcome lines are sent one second (20 ticks) later by the scheduler, so the
            // server goes on meanwhile. The ping was read before the wait.
            Bukkit.getScheduler().runTaskLater(Objects.requireNonNull(Bukkit.getPluginManager().getPlugin("SimpleAddons")), () -> {
                player.sendMessage(ChatColor.GREEN + "Welcome to " + servername + "! :)");
                player.sendMessage(ChatColor.GREEN + "Your ping is " + playerping + "");
                if (onlineplayers == 1) {
                    player.sendMessage(ChatColor.RED + "You are the only player online!");
                } else {
                    player.sendMessage(ChatColor.GREEN + "There are " + onlineplayers + " players online!");
                }
            }, 20L);
        }

        // Shows if there is a new update
        if (player.hasPermission("simpleaddons.admin") && main.update) {
            player.sendMessage(ChatColor.GOLD + "There is a new update available for Simple Addons.");
        }
    }

    // Leave message
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        GODS.remove(event.getPlayer());
        // Import the config
        boolean joinmsgon = configGet.get().getBoolean("Join/leave message");
        String servername = configGet.get().getString("Server Name");
        String playername = event.getPlayer().getDisplayName();

        // See if the config says the quit msg wants to send set the quit msg
        if (joinmsgon) {
            // When the setting is off the quit message is left unchanged.
            event.setQuitMessage(ChatColor.YELLOW + playername + "§e just left " + servername + "§e! :(");
        }
    }

    // For when a player gets damaged
    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            if (GODS.contains(event.getEntity())) {
                // Instead of taking damage, the player is reset to the attribute's current max
                // health. The int cast drops any fraction, for example 20.0 becomes 20.
                event.setCancelled(true);
                // Get the max value of the players health and set it to that
                int maxhealth = (int) Objects.requireNonNull(((Player) event.getEntity()).getAttribute(Attribute.GENERIC_MAX_HEALTH)).getValue();
                ((Player) event.getEntity()).setHealth(maxhealth);
            }
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        Player player = event.getPlayer();
        // if a player attempts to move while in afk mode, it will toggle it off
        if (playerCmd.afkplayers.contains(player)) {
            afk.afktoggle(player, player);
        }
    }
}
