// Stand-in for Bukkit 1.8.
package org.bukkit;

public final class ChatColor {

    /**
     * Keeps the case of the code letter, whereas Bukkit lowercases it.
     */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote("" + altColorChar) + "(?i)([0-9a-fk-or])", "§$1");
    }
}
