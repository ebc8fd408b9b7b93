/*
 * Declares a JavaPlugin subclass that overrides none of its lifecycle methods.
 */
package com.gallavan.simpleaddons.events;

import org.bukkit.plugin.java.JavaPlugin;

public class startup extends JavaPlugin {

}
