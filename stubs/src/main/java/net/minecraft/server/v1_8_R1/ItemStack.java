// Stand-in for the Minecraft server v1_8_R1; adventure-nbt reads the NBT.
package net.minecraft.server.v1_8_R1;

public class ItemStack {

    public final String id;
    public final int count;
    public final short damage;

    private ItemStack(String id, int count, short damage) {
        this.id = id;
        this.count = count;
        this.damage = damage;
    }

    /**
     * Reads only id, Count and Damage, whereas the server's createStack also loads the item's tag
     * compound.
     */
    public static ItemStack createStack(NBTTagCompound compound) {
        return new ItemStack(compound.tag.getString("id"), compound.tag.getByte("Count"), compound.tag.getShort("Damage"));
    }
}
