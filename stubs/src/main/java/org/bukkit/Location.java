// Stand-in for Bukkit 1.8.
package org.bukkit;

public class Location {

    private final World world;
    private final String text;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        text = x + "," + y + "," + z;
    }

    public World getWorld() {
        return world;
    }

    /**
     * Gives only x,y,z, whereas Bukkit's toString also names the world, pitch and yaw.
     */
    @Override
    public String toString() {
        return text;
    }
}
