/*
 * Checks by name whether a matching player is currently online on the server.
 */
package com.gallavan.simpleaddons.internalapi;

import org.bukkit.Bukkit;
import org.jetbrains.annotations.NotNull;

public class playermethods {
    public static boolean isPlayerOnline(@NotNull String name){
        return Bukkit.getPlayer(name) != null;
    }
}
