// Stand-in for Bukkit 1.8.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private final int amount;
    private final short durability;

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(type, amount, durability);
    }

    /**
     * Prints TYPE xN, plus the damage when it is nonzero, whereas Bukkit prints ItemStack{TYPE x
     * N}.
     */
    @Override
    public String toString() {
        return type + " x" + amount + (durability == 0 ? "" : " damage " + durability);
    }
}
