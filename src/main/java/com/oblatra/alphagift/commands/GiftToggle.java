/*
 * Handles /gifttoggle, which flips whether the calling player is in the shared list of players
 * refusing gifts. A GiftToggleEvent is fired first so listeners can cancel the change. A cancelled
 * toggle sends no message.
 */
package com.oblatra.alphagift.commands;

import com.oblatra.alphagift.AlphaGift;
import com.oblatra.alphagift.Utils;
import com.oblatra.alphagift.events.GiftToggleEvent;

import java.util.List;
import java.util.UUID;

import me.jalraria.apis.time.TimeFormatter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class GiftToggle
        implements CommandExecutor {

    TimeFormatter tf = new TimeFormatter();
    Utils u = new Utils();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("gifttoggle")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(u.getMessage("ingame"));
                return true;
            }
            Player p = (Player)sender;
            List<UUID> d = AlphaGift.getDont();
            // The flag passed is whether the player is refusing gifts before the toggle, so true
            // means this call will let them receive gifts again.
            GiftToggleEvent e = new GiftToggleEvent(p, d.contains(p.getUniqueId()));
            Bukkit.getPluginManager().callEvent(e);
            if (e.isCancelled())
                return true;
            // A player not yet in the list is about to start refusing gifts, which the toggle-on
            // message announces.
            if (!d.contains(p.getUniqueId())) {
                p.sendMessage(u.getMessage("toggle-on"));
                d.add(p.getUniqueId());
            } else {
                p.sendMessage(u.getMessage("toggle-off"));
                d.remove(p.getUniqueId());
            }
            return true;
        }
        return false;
    }
}
