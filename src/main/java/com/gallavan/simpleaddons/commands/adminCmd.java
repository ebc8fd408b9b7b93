/*
 * Runs four player-only admin commands through one executor, picking the branch by command name:
 * opening the selectScreen inventory, zeroing the damage on the held item, giving out the admin
 * wand once, and spawning a given number of a named entity where the player stands. When the
 * console sends one of these commands, the refusal is printed to the server console. Every path
 * returns true, so Bukkit never falls back to the usage text from plugin.yml.
 */
package com.gallavan.simpleaddons.commands;

import com.gallavan.simpleaddons.guis.selectScreen;
import com.gallavan.simpleaddons.items.playerItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

public class adminCmd implements CommandExecutor {
    /**
     * Static, so the parsed count is shared by every adminCmd instance and every call; it is
     * written just before it is used in the spawnentity branch.
     */
    private static int amount;

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command cmd, @NotNull String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // This check stands apart from the if/else chain below, so after the GUI opens the
            // other names are still compared, but none of them match.
            if (cmd.getName().equalsIgnoreCase("gui")) {

                selectScreen gui = new selectScreen(player);


                player.openInventory(gui.getInventory());
            }

            if (cmd.getName().equalsIgnoreCase("fix")) {
                ItemStack item = player.getInventory().getItemInMainHand();
                // Durability is the damage the item has taken, so 0 is fully repaired.
                @SuppressWarnings("deprecation")
                short noDamage = 0;

                item.setDurability(noDamage);

            }
            else if (cmd.getName().equalsIgnoreCase("adminwand")) {
                // The wand is given only when no arguments follow; with any argument the command
                // does nothing.
                if (args.length < 1) {
                    // Searches the whole player inventory for the stored wand item before adding
                    // another.
                    if (player.getInventory().contains(playerItems.adminwand)) {
                        player.sendMessage(ChatColor.RED + "You already have the admin wand!");


                    } else if (!player.getInventory().contains(playerItems.adminwand)) {
                        player.getInventory().addItem(playerItems.adminwand);
                        player.sendMessage(ChatColor.GREEN + "You now have the admin wand!");


                    }
                }
            } else if (cmd.getName().equalsIgnoreCase("spawnentity")) {
                if (args.length == 2) {
                    boolean correctValue = true;
                    try{
                        // A non-numeric count throws NumberFormatException, which is an
                        // IllegalArgumentException, so the catch below turns "/spawnentity zombie
                        // ten" into the usage message.
                        amount = Integer.parseInt(args[1]); //parse int
                    }catch(IllegalArgumentException e){
                        sender.sendMessage(ChatColor.RED + "/spawnentity [entity] [amount]");
                        correctValue = false;
                    }
                    // True when the player lacks the bypass permission, so the cap applies: 200 is
                    // refused without the permission and spawned with it, while 150 itself still
                    // passes.
                    boolean ecap = !player.hasPermission("simpleaddons.exceedentitycap");
                    if (correctValue) {
                        if (amount > 150 && ecap) { //max amount
                            //too much
                            player.sendMessage(ChatColor.RED + "That is too many entities!");
                        } else {
                            //try catch if not valid mob
                            try {
                                // Upper-casing matches the enum constants, so "zombie" becomes
                                // ZOMBIE; an unknown name throws IllegalArgumentException, which
                                // the catch below reports.
                                EntityType entity = EntityType.valueOf(args[0].toUpperCase()); //get entity name

                                // A zero or negative count makes this loop run no times and spawn
                                // nothing.
                                for (int i = 0; i < amount; i++) {
                                    player.getWorld().spawnEntity(player.getLocation(), entity);//spawn entity
                                }


                            } catch (IllegalArgumentException e) {
                                //not valid mob
                                player.sendMessage(ChatColor.RED + "That is not a valid entity!");
                            }
                        }
                    }
                } else {
                    //send them error message
                    sender.sendMessage(ChatColor.RED + "/spawnentity [entity] [amount]");
                }
            }

            return true;
        }

        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Only players can use that command!");
        return true;
    }

}
