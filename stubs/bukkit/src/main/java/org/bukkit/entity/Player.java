// Stand-in for Bukkit's Player: an online player of the stand-in server, who prints what they are sent.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements Entity, CommandSender {
    private static final double MAX_HEALTH = 20.0;

    private final Server server;
    private final String name;
    private final int ping;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = MAX_HEALTH;
    private int foodLevel = 20;
    private boolean allowFlight;
    private String playerListName;

    public Player(Server server, String name, int ping) {
        this.server = server;
        this.name = name;
        this.ping = ping;
        this.playerListName = name;
    }

    @Override
    public void sendMessage(String message) { server.print("[" + name + "] " + message); }

    @Override
    public Server getServer() { return server; }

    public String getName() { return name; }
    public String getDisplayName() { return name; }
    public Player getPlayer() { return this; }
    public int getPing() { return ping; }
    /**
     * Ignores which permission is asked: only operators pass, whereas Bukkit checks the node.
     */
    public boolean hasPermission(String permission) { return server.isOp(name); }
    public World getWorld() { return server.getWorld("world"); }
    public Location getLocation() { return getWorld().getSpawnLocation(); }
    public PlayerInventory getInventory() { return inventory; }
    /**
     * Null when no menu is open; Bukkit's returns an InventoryView, never null.
     */
    public Inventory getOpenInventory() { return open; }

    public void openInventory(Inventory inventory) {
        open = inventory;
        server.print("[" + name + " opens \"" + inventory.getTitle() + "\"] " + inventory.describe());
    }

    public void closeInventory() { open = null; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public boolean getAllowFlight() { return allowFlight; }
    public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
    public double getHealth() { return health; }
    /**
     * No range check; Bukkit's throws for health below 0 or above the maximum.
     */
    public void setHealth(double health) { this.health = health; }
    public double getMaxHealth() { return MAX_HEALTH; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public String getPlayerListName() { return playerListName; }
    public void setPlayerListName(String playerListName) { this.playerListName = playerListName; }

    /**
     * Any attribute gives 20 here.
     */
    public AttributeInstance getAttribute(Attribute attribute) { return new AttributeInstance(MAX_HEALTH); }

    @Override
    public String toString() { return "CraftPlayer{name=" + name + "}"; }
}
