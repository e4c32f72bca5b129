/*
 * Handles /gift, where a player hands the stack held in their hand to another online player and
 * then waits a configured number of seconds before gifting again. The checks run in a fixed order:
 * console sender, active cooldown, missing name, target offline, target refusing gifts, empty
 * hand. Each failed check sends one configured message and stops. The cooldown starts only once a
 * gift goes through.
 */
package com.oblatra.alphagift.commands;

import com.oblatra.alphagift.AlphaGift;
import com.oblatra.alphagift.Utils;

import java.util.Map;
import java.util.UUID;

import me.jalraria.apis.time.TimeFormatter;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class Gift
        implements CommandExecutor {
    
    TimeFormatter tf = new TimeFormatter();
    Utils u = new Utils();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("gift")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(u.getMessage("ingame"));
                return true;
            }
            Player p = (Player)sender;
            Map<UUID,Integer> cooldowns = AlphaGift.getCooldowns();
            if(cooldowns.containsKey(p.getUniqueId())) {
                // Cooldowns are stored in seconds and the formatter takes milliseconds. With 7
                // seconds left it gets 7000, and the message shows 7 segundos.
                p.sendMessage(u.getMessage("time", tf.format(cooldowns.get(p.getUniqueId()) * 1000)));
                return true;
            }
            if (args.length == 0) {
                p.sendMessage(u.getMessage("inform"));
                return true;
            }
            if (Bukkit.getPlayer(args[0]) == null) {
                p.sendMessage(u.getMessage("notonline"));
                return true;
            }
            Player o = Bukkit.getPlayer(args[0]);
            if (AlphaGift.getDont().contains(o.getUniqueId())) {
                p.sendMessage(u.getMessage("blocked", o.getName()));
                return true;
            }
            if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR) {
                p.sendMessage(u.getMessage("warn"));
                return true;
            } else {
                // The cooldown is read from the config on each gift, in seconds, and the timer
                // task in AlphaGift counts it down.
                cooldowns.put(p.getUniqueId(), AlphaGift.getInstance().getConfig().getInt("cooldown"));
                // The clone is taken before the hand is emptied, so the target gets the full stack.
                ItemStack i = p.getItemInHand().clone();
                // Only the held stack is taken; equal stacks in other slots stay.
                p.setItemInHand(null);
                // What does not fit drops at the target's feet.
                for (ItemStack left : o.getInventory().addItem(i).values())
                    o.getWorld().dropItemNaturally(o.getLocation(), left);
                p.sendMessage(u.getMessage("gift-sent", o.getName()));
                o.sendMessage(u.getMessage("gift-received", p.getName()));
                // Each player hears the configured sound at their own location. A sound name the
                // Sound enum lacks makes valueOf throw here, after the item has already moved.
                p.getWorld().playSound(p.getLocation(), u.getGiftSound(), 1, 1);
                o.getWorld().playSound(o.getLocation(), u.getGiftSound(), 1, 1);
                return true;
            }
        }
        return false;
    }
}
