// Stand-in for Bukkit 1.8.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import standin.StandInServer;

public final class Bukkit {

    public static StandInServer server;

    /**
     * Only an exact name, ignoring case, matches here, whereas Bukkit's getPlayer also matches by
     * name prefix.
     */
    public static Player getPlayer(String name) {
        return server.players.get(name.toLowerCase());
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return server.scheduler;
    }
}
