// Stand-in for the Minecraft server v1_8_R1; adventure-nbt reads the NBT.
package net.minecraft.server.v1_8_R1;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.kyori.adventure.nbt.BinaryTagIO;

public class NBTCompressedStreamTools {

    public static NBTTagCompound a(DataInputStream in) {
        try {
            // Expects GZIP here; the server's DataInputStream overload reads uncompressed NBT.
            return new NBTTagCompound(BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
