/*
 * Reads the sound and message settings from the plugin config. Messages get {0}-style arguments
 * filled in by MessageFormat, then & colour codes are turned into chat colours.
 */
package com.oblatra.alphagift;

import java.text.MessageFormat;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class Utils {

    private final FileConfiguration config = AlphaGift.getInstance().getConfig();

    public final Sound getGiftSound() {
        return Sound.valueOf(config.getString("sound"));
    }

    public final String getMessage(String key,Object...args) {
        return ChatColor.translateAlternateColorCodes('&',MessageFormat.format(config.getString("messages." + key), args));
    }

}
