// Stand-in for Bukkit's AttributeInstance: an attribute's default value.
package org.bukkit.attribute;

public class AttributeInstance {
    private final double defaultValue;

    public AttributeInstance(double defaultValue) { this.defaultValue = defaultValue; }

    public double getDefaultValue() { return defaultValue; }
}
