// Stand-in for Bukkit 1.8.
package org.bukkit;

public enum Material {
    AIR, STONE, DIRT, DIAMOND, IRON_INGOT, GOLD_INGOT, APPLE, BREAD, DIAMOND_SWORD
}
