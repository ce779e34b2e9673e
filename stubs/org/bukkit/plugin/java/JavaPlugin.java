// Stand-in for Bukkit's JavaPlugin: config.yml in the data folder over the jar's.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private File dataFolder;
    private Config config;

    public static class Config extends LinkedHashMap<String, Object> {
        Map<String, Object> file = new LinkedHashMap<>();
        boolean copyDefaults;

        public Config options() { return this; }

        public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

        public String getString(String key) { return (String) get(key); }

        /**
         * A missing key throws here; Bukkit's getBoolean gives false.
         */
        public boolean getBoolean(String key) { return (Boolean) get(key); }

        /**
         * A missing key throws here; Bukkit's getInt gives 0.
         */
        public int getInt(String key) { return (Integer) get(key); }
    }

    // The data folder is named after the plugin.
    public void init(File dataFolder) { this.dataFolder = dataFolder; }

    public String getName() { return dataFolder.getName(); }

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return Logger.getLogger(getName()); }

    public Config getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    private File file() { return new File(dataFolder, "config.yml"); }

    private Map<String, Object> defaults() { return new Yaml().load(getClass().getResourceAsStream("/config.yml")); }

    public void reloadConfig() {
        config = new Config();
        config.putAll(defaults());
        try (InputStream in = new FileInputStream(file())) {
            config.putAll(config.file = new Yaml().load(in));
        } catch (IOException e) {
            // No file: the defaults alone.
        }
    }

    public void saveConfig() { save(config.copyDefaults ? config : config.file); }

    /**
     * Writes the parsed defaults, dropping the comments and layout of the jar's file; Bukkit
     * copies the resource byte for byte.
     */
    public void saveDefaultConfig() { if (!file().exists()) save(defaults()); }

    private void save(Map<String, Object> values) {
        dataFolder.mkdirs();
        try (Writer out = new FileWriter(file())) {
            out.write(new Yaml().dumpAsMap(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
