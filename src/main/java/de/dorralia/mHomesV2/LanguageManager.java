/*
 * Loads messages.yml from the plugin folder once, copying the bundled default there first if it is
 * absent, and turns message keys into colour-coded text.
 */
package de.dorralia.mHomesV2;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class LanguageManager {

    private final FileConfiguration messages;

    public LanguageManager(MHomesV2 plugin) {
        File file = new File(plugin.getDataFolder(), "messages.yml");
        if (!file.exists()) {
            plugin.saveResource("messages.yml", false);
        }
        messages = YamlConfiguration.loadConfiguration(file);
    }

    public String getMessage(String key) {
        // A missing key returns the key itself.
        return ChatColor.translateAlternateColorCodes('&', messages.getString(key, key));
    }
}
