// Stand-in for Bukkit 1.8.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** An online player; the held item is inventory slot 0. */
public class Player
        implements CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final String name;
    private final Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    /**
     * Gives null for an empty hand, whereas CraftBukkit gives an AIR stack.
     */
    public ItemStack getItemInHand() {
        return inventory.getItem(0);
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(0, item);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Prints "[name] message" on the server's output instead of sending chat to a client.
     */
    @Override
    public void sendMessage(String message) {
        Bukkit.server.out.println("[" + name + "] " + message);
    }
}
