// Stand-in for Bukkit 1.8.
package org.bukkit;

public enum Sound {
    LEVEL_UP, ORB_PICKUP, CLICK, NOTE_PLING, CHEST_OPEN
}
