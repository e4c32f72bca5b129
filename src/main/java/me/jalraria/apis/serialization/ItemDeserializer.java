/*
 * Rebuilds a Bukkit item from text. The string is read as a base-32 number, its bytes are read as
 * compressed NBT, and that tag becomes a server item, which is returned as a Bukkit copy. The
 * static get builds a throwaway instance for a single call.
 */
package me.jalraria.apis.serialization;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.math.BigInteger;

import net.minecraft.server.v1_8_R1.NBTCompressedStreamTools;
import net.minecraft.server.v1_8_R1.NBTTagCompound;

import org.bukkit.craftbukkit.v1_8_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public class ItemDeserializer {

    private final String string;

    public ItemDeserializer(final String string) {
        this.string = string;

    }

    /**
     * Parsing happens on every call, so a string that is not valid base 32 throws here rather than
     * in the constructor.
     */
    public ItemStack get() {
        // Create an input stream
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(new BigInteger(string, 32).toByteArray());
        final NBTTagCompound nbtTagCompoundRoot = NBTCompressedStreamTools.a(new DataInputStream(inputStream));
        // Convert the loaded NBTTagCompound to ItemStack
        final net.minecraft.server.v1_8_R1.ItemStack nmsItem =
                net.minecraft.server.v1_8_R1.ItemStack.createStack(nbtTagCompoundRoot);
        return CraftItemStack.asBukkitCopy(nmsItem);
    }


    public static ItemStack get(final String string) {
        return new ItemDeserializer(string).get();
    }

}
