/*
 * Handles clicks in the admin menu and its three submenus, and drops of the admin wand. onClick
 * tells the menus apart by the InventoryHolder class of the clicked inventory and cancels the
 * click so menu items cannot be taken. It then acts on the clicked item's Material: the select
 * screen opens a submenu, and each submenu either returns to a freshly built select screen through
 * the barrier or changes game mode, fly, god mode, world time, health or food. Fly and god mode
 * state live in the FLY and GODS collections from godmode, and playerEvents also reads GODS.
 */
package com.gallavan.simpleaddons.events;

import com.gallavan.simpleaddons.commands.godmode;
import com.gallavan.simpleaddons.guis.selectScreen;
import com.gallavan.simpleaddons.guis.selectScreenGUI.gmGui;
import com.gallavan.simpleaddons.guis.selectScreenGUI.healingGui;
import com.gallavan.simpleaddons.guis.selectScreenGUI.timeGui;
import com.gallavan.simpleaddons.items.playerItems;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Extends godmode so that FLY and GODS can be used unqualified.
 */
public class inventoryEvents extends godmode implements Listener {
    // When a player drops the admin wand, it will delete it
    @EventHandler
    public void onItemDrop(PlayerDropItemEvent event) {
        Item item = event.getItemDrop();
        ItemStack itemstack = item.getItemStack();
        Player player = event.getPlayer();
        // The wand is recognised by both material and exact display name, including the gold
        // colour code, so a plain spectral arrow or a renamed wand is left alone; requireNonNull
        // throws if the stack has no meta.
        if (itemstack.getType() == Material.SPECTRAL_ARROW) {
            if (Objects.requireNonNull(itemstack.getItemMeta()).getDisplayName().equals("§6Admin Wand")) {
                // Zeroing the amount empties the stack held by the dropped item, and the player is
                // then told.
                itemstack.setAmount(0);
                player.sendMessage(ChatColor.RED + "You've dropped the Admin Wand!");
            }
        }
    }

    // CLick event for the selector menu
    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Any NullPointerException below ends handling silently, such as from requireNonNull when
        // the click has no clicked inventory or when a submenu click lands on an empty slot.
        try {
            Player player = (Player) event.getWhoClicked();
            // Select screen
            if (Objects.requireNonNull(event.getClickedInventory()).getHolder() instanceof selectScreen) {
                // Cancelling comes before any item check, so even clicks on empty slots of the
                // menu are cancelled.
                event.setCancelled(true);
                // All three submenus are built on every click on this screen, whichever item was
                // clicked.
                gmGui gmgui = new gmGui();
                timeGui tgui = new timeGui();
                healingGui hgui = new healingGui();

                // Empty slots stop here; the compass ping item in slot 16 matches none of the
                // branches below, so clicking it does nothing.
                if (event.getCurrentItem() == null) { return; }

                if (event.getCurrentItem().getType() == Material.GOLDEN_APPLE) {
                    player.closeInventory();
                    player.openInventory(gmgui.getInventory());
                } else if (event.getCurrentItem().getType() == Material.CLOCK) {
                    player.closeInventory();
                    player.openInventory(tgui.getInventory());
                } else if (event.getCurrentItem().getType() == Material.COOKED_BEEF) {
                    player.closeInventory();
                    player.openInventory(hgui.getInventory());
                }
            // Game mode gui
            } else if (Objects.requireNonNull(event.getClickedInventory()).getHolder() instanceof gmGui) {
                event.setCancelled(true);
                // A new select screen is built on each click, so going back shows the ping read at
                // that moment.
                selectScreen maingui = new selectScreen(player);
                // Branches that do something other than change the game mode clear playergamemode,
                // so the shared setGameMode step after the chain is skipped for them.
                GameMode mode = null;
                boolean playergamemode = true;
                Material itemType = (Objects.requireNonNull(event.getCurrentItem())).getType();
                if (itemType == Material.BARRIER) {
                    player.closeInventory();
                    playergamemode = false;
                    player.openInventory(maingui.getInventory());
                } else if (itemType == Material.DIAMOND) {
                    mode = GameMode.CREATIVE;
                    // The confirmation is sent only when the mode actually differs; the mode
                    // itself is set after the chain.
                    if (player.getGameMode() != mode) {
                        player.sendMessage(ChatColor.GREEN + "Set your own game mode to Creative Mode");
                    }
                } else if (itemType == Material.APPLE) {
                    mode = GameMode.SURVIVAL;
                    if (player.getGameMode() != mode) {
                        player.sendMessage(ChatColor.GREEN + "Set your own game mode to Survival Mode");
                    }
                } else if (itemType == Material.ENDER_EYE) {
                    mode = GameMode.SPECTATOR;
                    if (player.getGameMode() != mode) {
                        player.sendMessage(ChatColor.GREEN + "Set your own game mode to Spectator Mode");
                    }
                } else if (itemType == Material.COMPASS) {
                    mode = GameMode.ADVENTURE;
                        if (player.getGameMode() != mode) {
                            player.sendMessage(ChatColor.GREEN + "Set your own game mode to Adventure Mode");
                        }
                } else if (itemType == Material.ELYTRA) {
                    playergamemode = false;
                    // Toggle fly mode
                    player.closeInventory();
                    // Membership in FLY is flipped, then read again for the message and for the
                    // flight setting.
                    if (FLY.contains(player)) {
                        FLY.remove(player);
                    } else {
                        FLY.add(player);
                    }
                    player.sendMessage("§cFly mode " + (FLY.contains(player) ? "§aenabled" : "§cdisabled") + ".");

                    if (FLY.contains(player)) {
                        player.setAllowFlight(true);
                    } else {
                        // Turning fly off keeps flight allowed for a player who is in creative
                        // mode.
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.setAllowFlight(false);
                        }
                    }
                } else if (itemType == Material.SPECTRAL_ARROW){
                    playergamemode = false;
                    // Give the admin wand
                    player.closeInventory();
                    // The inventory is checked against the playerItems.adminwand stack, so a wand
                    // already held stops a second one from being given.
                    if (player.getInventory().contains(playerItems.adminwand)) {
                        player.sendMessage(ChatColor.RED + "You already have the admin wand!");
                    } else if (!player.getInventory().contains(playerItems.adminwand)) {
                        player.getInventory().addItem(playerItems.adminwand);
                        player.sendMessage(ChatColor.GREEN + "You now have the admin wand!");
                    }
                } else if (itemType == Material.ENCHANTED_GOLDEN_APPLE){
                    player.closeInventory();
                    playergamemode = false;
                    // Toggle god mode
                    if (GODS.contains(player)) {
                        GODS.remove(player);
                    } else {
                        GODS.add(player);
                    }
                    player.sendMessage("§aGod mode " + (GODS.contains(player) ? "§aenabled" : "§cdisabled") + ".");

                    if (GODS.contains(player)) {
                        player.setAllowFlight(true);
                    } else {
                        if (player.getGameMode() != GameMode.CREATIVE) {
                            player.setAllowFlight(false);
                        }
                    }
                }

                // Reached for the four mode items and for any item that matched no branch; in the
                // latter case mode is still null, the assert checks only when assertions are
                // enabled, and an IllegalArgumentException from setGameMode is dropped.
                if (playergamemode) {
                    try {
                        assert mode != null;
                        player.setGameMode(mode);
                        player.closeInventory();
                    } catch (IllegalArgumentException ignored) {}
                }
            // Time gui
            } else if (Objects.requireNonNull(event.getClickedInventory()).getHolder() instanceof timeGui) {
                event.setCancelled(true);
                selectScreen maingui = new selectScreen(player);
                // times records whether a time item was clicked; the starting value of time is
                // never applied, because times stays false for the barrier and for unmatched
                // items.
                boolean times = false;
                long time = 69L;
                Material itemType = (Objects.requireNonNull(event.getCurrentItem())).getType();
                if (itemType == Material.BARRIER) {
                    player.closeInventory();
                    player.openInventory(maingui.getInventory());
                } else if (itemType == Material.DANDELION) {
                    player.closeInventory();
                    time = 1000L;
                    times = true;
                } else if (itemType == Material.OXEYE_DAISY) {
                    player.closeInventory();
                    time = 6000L;
                    times = true;
                } else if (itemType == Material.LILY_OF_THE_VALLEY) {
                    player.closeInventory();
                    time = 13000L;
                    times = true;
                } else if (itemType == Material.WITHER_ROSE) {
                    player.closeInventory();
                    time = 18000L;
                    times = true;
                }
                if (times) {
                    // The tick value is set on the clicker's world and echoed raw, e.g. the oxeye
                    // daisy gives "Set the time to 6000".
                    player.getWorld().setTime(time);
                    player.sendMessage("Set the time to " + time);
                }
                // Health gui
            } else if (Objects.requireNonNull(event.getClickedInventory()).getHolder() instanceof healingGui) {
                event.setCancelled(true);
                selectScreen maingui = new selectScreen(player);
                Material itemType = (Objects.requireNonNull(event.getCurrentItem())).getType();
                if (itemType == Material.BARRIER) {
                    player.closeInventory();
                    player.openInventory(maingui.getInventory());
                } else if (itemType == Material.COOKED_BEEF) {
                    player.closeInventory();
                    // Food is filled to 20 only when below it, so a player who is already full
                    // gets no message.
                    if (player.getFoodLevel() != 20) {
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.GREEN + "You have been fed!");
                    }
                } else if (itemType == Material.POTION) {
                    player.closeInventory();
                    // Health is compared exactly with getMaxHealth, so any missing fraction
                    // triggers a heal.
                    if (player.getHealth() != player.getMaxHealth()) {
                        player.setHealth(player.getMaxHealth());
                        player.sendMessage(ChatColor.GREEN + "You have been healed!");
                    }
                } else if (itemType == Material.ENCHANTED_GOLDEN_APPLE) {
                    player.closeInventory();
                    // Missing health or missing food restores both; e.g. full health with food at
                    // 15 falls to the else branch and still sets both, while a player with both
                    // full gets nothing and no message.
                    if (player.getHealth() != player.getMaxHealth()) {
                        player.setHealth(player.getMaxHealth());
                        player.setFoodLevel(20);
                        player.sendMessage(ChatColor.GREEN + "You have been healed and fed!");
                    } else {
                        if (player.getFoodLevel() != 20) {
                            player.setHealth(player.getMaxHealth());
                            player.setFoodLevel(20);
                            player.sendMessage(ChatColor.GREEN + "You have been healed and fed!");
                        }
                    }
                }
            }
        } catch (NullPointerException ignored) {}
    }
}
