// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, printed as their § codes.
package org.bukkit;

public enum ChatColor {
    YELLOW('e'), GREEN('a'), RED('c'), GOLD('6');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "§" + code; }
}
