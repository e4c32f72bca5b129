// Stand-in for the Bukkit 1.8 API.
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

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack && ((ItemStack) o).type == type && ((ItemStack) o).amount == amount
                && ((ItemStack) o).durability == durability;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + amount * 7 + durability;
    }

    @Override
    public String toString() {
        return type + " x" + amount + (durability == 0 ? "" : " damage " + durability);
    }
}
