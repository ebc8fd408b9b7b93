// Stand-in for Bukkit's CommandSender: a player or the console.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    Server getServer();
}
