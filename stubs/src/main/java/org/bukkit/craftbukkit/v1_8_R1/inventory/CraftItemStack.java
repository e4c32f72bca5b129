// Stand-in for the CraftBukkit v1_8_R1 API.
package org.bukkit.craftbukkit.v1_8_R1.inventory;

import java.util.Locale;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CraftItemStack {

    public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R1.ItemStack original) {
        // Throws when Material has no constant for the id's name, and copies no tag data, unlike
        // CraftBukkit.
        String name = original.id.substring(original.id.indexOf(':') + 1).toUpperCase(Locale.ROOT);
        return new ItemStack(Material.valueOf(name), original.count, original.damage);
    }
}
