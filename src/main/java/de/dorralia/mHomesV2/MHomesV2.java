/*
 * Plugin entry point. On enable it writes the default config, builds the language, home and GUI
 * managers, binds each command name to its executor, registers the GUI click listener and logs
 * home counts. Each executor receives this plugin instance and reads the managers through the
 * getters, as the help, home-setting and GUI code do.
 */
package de.dorralia.mHomesV2;

import de.dorralia.mHomesV2.Commands.DelHomeCommand;
import de.dorralia.mHomesV2.Commands.HomeCommand;
import de.dorralia.mHomesV2.Commands.HomeCreditsCommand;
import de.dorralia.mHomesV2.Commands.HomeHelpCommand;
import de.dorralia.mHomesV2.Commands.HomesCommand;
import de.dorralia.mHomesV2.Commands.SetGlobalMaxHomesCommand;
import de.dorralia.mHomesV2.Commands.SetHomeCommand;
import de.dorralia.mHomesV2.Commands.SetMaxHomesCommand;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class for MHomesV2.
 * Handles initialization, command registration, event listeners, and config/language management.
 */
public class MHomesV2 extends JavaPlugin implements Listener {

    /**
     * Null until onEnable runs; the same holds for the other two managers.
     */
    private MHomeManager homeManager;
    private GUIManager guiManager;
    private LanguageManager languageManager;

    /**
     * Called when the plugin is enabled.
     * Loads configs, registers commands and listeners, and logs stats.
     */
    @Override
    public void onEnable() {
        // saveDefaultConfig writes the bundled config.yml only when none exists, so an edited file
        // is kept.
        saveDefaultConfig();
        languageManager = new LanguageManager(this);
        homeManager = new MHomeManager(this);
        guiManager = new GUIManager(this);

        // Register commands
        getCommand("sethome").setExecutor(new SetHomeCommand(this));
        // getCommand returns null for a name not declared in plugin.yml, so each name used here
        // must be declared there, or an exception is thrown during enabling.
        getCommand("delhome").setExecutor(new DelHomeCommand(this));
        getCommand("homes").setExecutor(new HomesCommand(this));
        getCommand("setglobalmaxhomes").setExecutor(new SetGlobalMaxHomesCommand(this));
        getCommand("setmaxhomes").setExecutor(new SetMaxHomesCommand(this));
        getCommand("home").setExecutor(new HomeCommand(this));
        getCommand("homehelp").setExecutor(new HomeHelpCommand(this));
        getCommand("homecredits").setExecutor(new HomeCreditsCommand(this));

        // Register event listeners
        Bukkit.getPluginManager().registerEvents(guiManager, this);

        // Calculate stats
        int totalHomes = homeManager.getHomesMap().values().stream().mapToInt(List::size).sum();
        // The log sums list sizes for homes and counts map entries for players, so entries holding
        // 3 and 2 homes log Homes: 5 and Players: 2.
        int playersWithHomes = homeManager.getHomesMap().size();

        // Console log
        getLogger().info("--------------------------------------------------");
        getLogger().info("MHomesV2 loaded!");
        getLogger().info("Homes: " + totalHomes);
        getLogger().info("Players: " + playersWithHomes);
        getLogger().info("--------------------------------------------------");
    }

    /**
     * Gets the manager responsible for homes.
     */
    public MHomeManager getHomeManager() {
        return homeManager;
    }

    /**
     * Gets the GUI manager.
     */
    public GUIManager getGuiManager() {
        return guiManager;
    }

    /**
     * Gets the language manager.
     */
    public LanguageManager getLanguageManager() {
        return languageManager;
    }
}
