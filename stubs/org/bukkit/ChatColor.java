// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
    GOLD, GREEN, RED;

    /**
     * Only lowercase codes convert here; Bukkit also accepts uppercase ones.
     */
    public static String translateAlternateColorCodes(char alt, String text) { return text.replaceAll(alt + "(?=[0-9a-fk-or])", "§"); }

    public String toString() { return "§" + "6ac".charAt(ordinal()); }
}
