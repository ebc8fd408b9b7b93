// Stand-in for Bukkit's World: its clock and the entities spawned in it, counted by type.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.EntityType;

public class World {
    private final String name;
    private long time;
    private final Map<EntityType, Integer> entities = new TreeMap<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public Location getSpawnLocation() { return new Location(this); }
    public Map<EntityType, Integer> getEntityCounts() { return entities; }

    public void spawnEntity(Location location, EntityType type) {
        entities.merge(type, 1, Integer::sum);
    }
}
