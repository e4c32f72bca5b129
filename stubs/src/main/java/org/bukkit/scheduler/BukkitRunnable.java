// Stand-in for Bukkit 1.8.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable
        implements Runnable {

    /**
     * Returns the task id, whereas Bukkit returns a BukkitTask.
     */
    public int runTaskTimer(Plugin plugin, long delay, long period) {
        return Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, delay, period);
    }
}
