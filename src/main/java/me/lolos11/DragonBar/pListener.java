/*
 * On each player join, a bar message is built from the Wiadomosc config entry, its placeholders
 * are filled and it is shown through BarAPI. Trwaly decides whether the bar stays or lasts for the
 * Czas value, with config read via Main.getThis at every join.
 */
package me.lolos11.DragonBar;

import me.confuser.barapi.BarAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class pListener implements Listener {
    @EventHandler
    void onLogin(PlayerJoinEvent e) {
        String msg = Main.getThis().getConfig().getString("Wiadomosc");
        String Message = zamienianie(msg, e.getPlayer());
        if (Main.getThis().getConfig().getBoolean("Trwaly")) {
            BarAPI.setMessage(e.getPlayer(), Message);
        } else {
            // A missing Czas entry makes getInt return 0.
            BarAPI.setMessage(e.getPlayer(), Message, Main.getThis().getConfig().getInt("Czas"));
        }
    }

    /**
     * Online player count taken from the array length, used for %online%.
     */
    public String pMin() {
        return Integer.toString(Bukkit.getServer().getOnlinePlayers().length);
    }

    /**
     * Server player limit, used for %max%.
     */
    public String pOnline() {
        return Integer.toString(Bukkit.getServer().getMaxPlayers());
    }

    // Applies '&' colour codes and fills in the %nick%, %online% and %max% placeholders
    public String zamienianie(String msg, Player player) {
        // Colour codes are translated before substitution, so "&aHi %nick%" for player Steve
        // becomes "§aHi Steve", and any '&' inside inserted values stays literal.
        return ChatColor.translateAlternateColorCodes('&', msg)
                .replace("%nick%", player.getName())
                .replace("%online%", pMin())
                .replace("%max%", pOnline());

    }
}
