// Stand-in for Bukkit 1.8.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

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

    /** Into the first empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int a = 0; a < items.length; a++) {
            // Each item takes a whole empty slot, whereas Bukkit first tops up matching stacks and
            // splits items by max stack size.
            int i = Arrays.asList(slots).indexOf(null);
            if (i < 0)
                left.put(a, items[a]);
            else
                slots[i] = items[a];
        }
        return left;
    }
}
