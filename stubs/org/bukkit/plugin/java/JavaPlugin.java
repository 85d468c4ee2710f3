// Stand-in for the Bukkit API: the base of a plug-in, with its folder, config.yml, commands and log.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File dataFolder;
    private Map<String, PluginCommand> commands;
    private Logger logger;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands, Logger logger) {
        this.server = server; this.dataFolder = dataFolder; this.commands = commands; this.logger = logger;
    }

    public void onEnable() {}
    public PluginCommand getCommand(String name) { return commands.get(name); }
    public Logger getLogger() { return logger; }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }
    public void saveDefaultConfig() { saveResource("config.yml", false); }

    public FileConfiguration getConfig() {
        // No defaults from the bundled config.yml are attached, unlike Bukkit.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.severe("Could not save config.yml: " + e);
        }
    }

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(dataFolder, resourcePath);
        // Bukkit also logs a warning when the file already exists.
        if (file.exists() && !replace) return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            Files.write(file.toPath(), in.readAllBytes());
        } catch (IOException e) {
            // Bukkit logs write errors instead of throwing.
            throw new UncheckedIOException(e);
        }
    }
}
