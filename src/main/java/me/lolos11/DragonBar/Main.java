/*
 * Bukkit plugin entry point that, on enable, stores itself in a static field so other classes can
 * reach its config, registers the join listener and creates config.yml from the bundled defaults
 * when it is absent. It also serves the PasekSmoka command with autor, reload and help subcommands
 * for players. The config is reachable through getThis only after onEnable has run.
 */
package me.lolos11.DragonBar;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Assigned in onEnable, so getThis returns null before the plugin is enabled.
     */
    private static Main plugin;

    public static Main getThis(){
        return plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
        // Console and other non-player senders get false, which makes Bukkit print the command's
        // usage text.
        if (!(sender instanceof Player)) return false;
        Player p = (Player) sender;
        // cmd is the label the player typed, so the subcommands run only when invoked under this
        // exact name, with case ignored.
        if (cmd.equalsIgnoreCase("PasekSmoka")) {
            // A bare command returns false for the usage text; an unknown subcommand falls through
            // to return true with no reply.
            if (args.length == 0) return false;
            if (args[0].equalsIgnoreCase("Autor")) {
                p.sendMessage(ChatColor.GOLD + "------------------------");
                p.sendMessage(ChatColor.GREEN + "Plugin 'DragonBar' wrote exampledev");
                p.sendMessage(ChatColor.RED + "(c) Copyright exampledev aka exdev");
                p.sendMessage(ChatColor.GREEN + "Com Contact me:: E-mail exdev@mail.example or forum.example");
                p.sendMessage(ChatColor.GOLD + "------------------------");
            }
            if (args[0].equalsIgnoreCase("reload")) {
                // Operators pass even without the permission node.
                if(p.hasPermission("PasekSmoka.reload") || p.isOp()) {
                    // The listener reads the config again on every join, so reloaded values apply
                    // to later joins.
                    this.reloadConfig();
                    p.sendMessage(ChatColor.GREEN + "Successfully reset configurations");
                }else{
                    p.sendMessage(ChatColor.RED + "You do not have permission.");
                }
            }
            if (args[0].equalsIgnoreCase("help")) {
                p.sendMessage(ChatColor.GOLD + "------------------------");
                p.sendMessage(ChatColor.GREEN + "/PasekSmoka autor - Information about the author of the plugin.");
                p.sendMessage(ChatColor.GREEN + "/PasekSmoka reload - Resetting the server configuration.");
                p.sendMessage(ChatColor.GOLD + "------------------------");
            }
        }
        return true;
    }

    @Override
    public void onDisable() {
        getLogger().info("switched off the plugin " + this.getName());
        getLogger().info("(c) Copyright exampledev aka exdev");
    }

    @Override
    public void onEnable() {
        plugin=this;
        getLogger().info("Started plugin");
        getLogger().info("(c) Copyright exampledev aka exdev");
        // The listener fetches config only when a player joins, so registering it before the file
        // check is harmless.
        Bukkit.getServer().getPluginManager().registerEvents(new pListener(), this);
        File file = new File(this.getDataFolder() + File.separator + "config.yml");
        if (!file.exists()) {
            getLogger().info("Generating configuration file ...");
            getConfig().options().copyDefaults(true);
            saveConfig();
            saveDefaultConfig();
        } else if (file.canRead()) {
            getLogger().info("Load the configuration file ...");
        } else {
            getLogger().warning(ChatColor.RED + "Could not load file config.yml!");
        }
    }
}
