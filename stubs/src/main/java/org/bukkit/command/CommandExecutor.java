// Stand-in for Bukkit 1.8.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
