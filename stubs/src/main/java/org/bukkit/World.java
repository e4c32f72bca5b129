// Stand-in for Bukkit 1.8.
package org.bukkit;

public class World {

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.out.println("sound " + sound + " at " + location);
    }
}
