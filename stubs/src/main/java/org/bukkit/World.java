// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

public class World {

    /** Prints which sound played where. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.out.println("sound " + sound + " at " + location);
    }
}
