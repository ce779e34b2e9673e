// Stand-in for the Bukkit server; main runs the plugin from the console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
    private static Bukkit server;
    private final List<Player> online = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    public static Bukkit getServer() { return server; }

    public Player[] getOnlinePlayers() { return online.toArray(new Player[0]); }

    /**
     * Fixed at 20; Bukkit reads the limit from the server settings.
     */
    public int getMaxPlayers() { return 20; }

    public Bukkit getPluginManager() { return this; }

    /**
     * The plugin argument is ignored; Bukkit ties the listener to it.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    // Console lines: join NAME, op NAME, NAME /LABEL ARGS, /LABEL ARGS.
    public static void main(String[] args) throws Exception {
        server = new Bukkit();
        Map yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        commands.putAll((Map) yml.get("commands"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.init(new File(args.length > 0 ? args[0] : "plugins", (String) yml.get("name")));
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] parts = in.nextLine().split(" ?/", 2), words = parts[0].split(" ");
            CommandSender sender = parts[0].isEmpty() ? new CommandSender("CONSOLE") : players.computeIfAbsent(words[words.length - 1], Player::new);
            if (parts.length > 1) {
                String[] typed = parts[1].split(" ");
                Map<String, String> command = commands.get(typed[0]);
                if (command == null) sender.sendMessage("Unknown command.");
                else if (!plugin.onCommand(sender, new Command(), typed[0], Arrays.copyOfRange(typed, 1, typed.length)))
                    sender.sendMessage(command.get("usage").replace("<command>", typed[0]));
            } else if (words[0].equals("op")) sender.op = true;
            else if (words[0].equals("join")) {
                server.online.add((Player) sender);
                for (Listener listener : server.listeners)
                    for (Method method : listener.getClass().getDeclaredMethods())
                        if (method.isAnnotationPresent(EventHandler.class)) {
                            // Calls every @EventHandler method with a join event, whatever event
                            // that method declares; Bukkit dispatches by the parameter's event
                            // type.
                            method.setAccessible(true);
                            method.invoke(listener, new PlayerJoinEvent((Player) sender));
                        }
            }
        }
        plugin.onDisable();
    }
}
