// Stand-in for the Minecraft server v1_8_R1; adventure-nbt reads the NBT.
package net.minecraft.server.v1_8_R1;

import net.kyori.adventure.nbt.CompoundBinaryTag;

public class NBTTagCompound {

    final CompoundBinaryTag tag;

    NBTTagCompound(CompoundBinaryTag tag) {
        this.tag = tag;
    }
}
