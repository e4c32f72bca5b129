// Stand-in for the Bukkit 1.8 API.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, DIAMOND, IRON_INGOT, GOLD_INGOT, APPLE, BREAD, DIAMOND_SWORD
}
