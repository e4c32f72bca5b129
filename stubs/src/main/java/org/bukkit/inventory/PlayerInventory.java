// Stand-in for Bukkit 1.8.
package org.bukkit.inventory;

public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    /** Into the first empty slots. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items)
            for (int i = 0; i < slots.length; i++)
                if (slots[i] == null) {
                    slots[i] = item;
                    break;
                }
    }
}
