/*
 * Immutable name and location of one home; getWorldName reads the world through the location, so a
 * location with no world makes it throw.
 */
package de.dorralia.mHomesV2;

import org.bukkit.Location;

public class MHome {

    private final String name;
    private final Location location;

    public MHome(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    public String getWorldName() {
        return location.getWorld().getName();
    }
}
