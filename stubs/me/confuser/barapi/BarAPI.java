// Stand-in for the BarAPI plugin: prints the bar.
package me.confuser.barapi;

import org.bukkit.entity.Player;

public class BarAPI {
    public static void setMessage(Player player, String message) { System.out.println(player.getName() + " bar: " + message + " (stays)"); }

    /**
     * Only prints; BarAPI itself drains the bar over the seconds and then removes it.
     */
    public static void setMessage(Player player, String message, int seconds) { System.out.println(player.getName() + " bar: " + message + " (" + seconds + " s)"); }
}
