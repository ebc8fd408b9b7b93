package com.gallavan.simpleaddons.internalapi;

import org.bukkit.entity.Player;

public class getping {
    // The player's ping in milliseconds, as the server reports it
    public static int getping(Player player) {
        return player.getPing();
    }
}
