/*
 * Answers PlaceholderAPI requests under the "simpleaddons" identifier. It reads the player's ping,
 * the plugin's static sets of afk, god-mode and fly players, and the configured server name. The
 * author and version come from the description of the plugin passed to the constructor.
 */
package com.gallavan.simpleaddons.placeholders;

import com.gallavan.simpleaddons.commands.godmode;
import com.gallavan.simpleaddons.commands.playerCmd;
import com.gallavan.simpleaddons.config.configGet;
import com.gallavan.simpleaddons.internalapi.getping;
import com.gallavan.simpleaddons.main;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

// The %simpleaddons_...% placeholders, answered from the plugin's own state.
public class Expansions extends PlaceholderExpansion {
    private final main plugin;

    public Expansions(main plugin) {
        this.plugin = plugin;
    }

    @NotNull
    @Override
    public String getIdentifier() {
        return "simpleaddons";
    }

    @NotNull
    @Override
    public String getAuthor() {
        // Several authors come out as "A, B", and an empty author list gives an empty string.
        return String.join(", ", plugin.getDescription().getAuthors());
    }

    @NotNull
    @Override
    public String getVersion() {
        return plugin.getDescription().getVersion();
    }

    // Unknown placeholders give null, so they stay as typed
    @Override
    public String onPlaceholderRequest(Player player, @NotNull String identifier) {
        switch (identifier) {
            case "ping":
                return String.valueOf(getping.getping(player));
            case "afk":
                // The afk, godmode and fly answers are "true" or "false", depending on whether the
                // player is in that set at the time of the request.
                return String.valueOf(playerCmd.afkplayers.contains(player));
            case "godmode":
                return String.valueOf(godmode.GODS.contains(player));
            case "fly":
                return String.valueOf(godmode.FLY.contains(player));
            case "servername":
                return configGet.get().getString("Server Name");
            default:
                return null;
        }
    }
}
