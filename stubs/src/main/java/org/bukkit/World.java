// Stand-in for Bukkit 1.8.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

    /**
     * Prints a line instead of playing a sound, and dropItemNaturally prints instead of spawning
     * an item, unlike Bukkit.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.server.out.println("sound " + sound + " at " + location);
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        Bukkit.server.out.println("drop " + item + " at " + location);
    }
}
