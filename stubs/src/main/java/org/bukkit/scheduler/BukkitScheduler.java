// Stand-in for Bukkit 1.8.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Runs tasks on ticks: first after delay ticks, then every period ticks. */
public class BukkitScheduler {

    private final Map<Integer, Runnable> tasks = new LinkedHashMap<>();
    private final Map<Integer, long[]> nextAndPeriod = new LinkedHashMap<>();
    private int lastId;
    private long ticks;

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, task);
        nextAndPeriod.put(lastId, new long[] {ticks + Math.max(delay, 1), Math.max(period, 1)});
        return lastId;
    }

    /**
     * Runs on the tick like a sync task, whereas Bukkit runs async tasks on other threads.
     */
    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return scheduleSyncRepeatingTask(plugin, task, delay, period);
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
        nextAndPeriod.remove(taskId);
    }

    /** Stand-in only: one server tick. */
    public void tick() {
        ticks++;
        for (int id : new ArrayList<>(tasks.keySet())) {
            long[] t = nextAndPeriod.get(id);
            if (tasks.containsKey(id) && t[0] <= ticks) {
                t[0] += t[1];
                try {
                    tasks.get(id).run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
