package de.dorralia.mHomesV2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps homes and limits per player UUID in memory and rewrites the config after every change.
 */
public class MHomeManager {

    private final MHomesV2 plugin;
    private final Map<UUID, List<MHome>> homes = new HashMap<>();
    private int globalMaxHomes = 5;
    private final Map<UUID, Integer> personalMaxHomes = new HashMap<>();

    public MHomeManager(MHomesV2 plugin) {
        this.plugin = plugin;
        loadConfig();
    }

    /**
     * Returns the internal map itself, so changes through it alter stored homes and are written at
     * the next save.
     */
    public Map<UUID, List<MHome>> getHomesMap() {
        return homes;
    }

    /**
     * Entries are put into the existing maps. Config keys that are absent do not remove entries
     * already held.
     */
    public void loadConfig() {
        FileConfiguration config = plugin.getConfig();
        globalMaxHomes = config.getInt("globalMaxHomes", 5);

        if (config.contains("personalMaxHomes")) {
            // A key that is not a valid UUID makes UUID.fromString throw and aborts the load.
            for (String uuidStr : config.getConfigurationSection("personalMaxHomes").getKeys(false)) {
                personalMaxHomes.put(UUID.fromString(uuidStr), config.getInt("personalMaxHomes." + uuidStr));
            }
        }

        if (config.contains("homes")) {
            for (String uuidStr : config.getConfigurationSection("homes").getKeys(false)) {
                UUID uuid = UUID.fromString(uuidStr);
                List<MHome> playerHomes = new ArrayList<>();

                for (String homeName : config.getConfigurationSection("homes." + uuidStr).getKeys(false)) {
                    String path = "homes." + uuidStr + "." + homeName;
                    String world = config.getString(path + ".world");
                    double x = config.getDouble(path + ".x");
                    double y = config.getDouble(path + ".y");
                    double z = config.getDouble(path + ".z");
                    float yaw = (float) config.getDouble(path + ".yaw");
                    float pitch = (float) config.getDouble(path + ".pitch");

                    // Reverses the encoding in saveConfig: a stored "my home" becomes "my.home".
                    // getWorld yields null for a world not loaded at this time.
                    playerHomes.add(new MHome(homeName.replace(' ', '.'), new Location(plugin.getServer().getWorld(world), x, y, z, yaw, pitch)));
                }

                // Replaces any list already held for this player.
                homes.put(uuid, playerHomes);
            }
        }
    }

    public void saveConfig() {
        plugin.getConfig().set("globalMaxHomes", globalMaxHomes);

        for (UUID uuid : personalMaxHomes.keySet()) {
            plugin.getConfig().set("personalMaxHomes." + uuid.toString(), personalMaxHomes.get(uuid));
        }

        // The whole homes section is cleared first, so deleted homes do not remain in the file.
        // personalMaxHomes entries are only overwritten, never removed.
        plugin.getConfig().set("homes", null);

        for (UUID uuid : homes.keySet()) {
            for (MHome home : homes.get(uuid)) {
                // a home name has no space: a space stands in for '.'
                String path = "homes." + uuid.toString() + "." + home.getName().replace('.', ' ');
                plugin.getConfig().set(path + ".world", home.getWorldName());
                plugin.getConfig().set(path + ".x", home.getLocation().getX());
                plugin.getConfig().set(path + ".y", home.getLocation().getY());
                plugin.getConfig().set(path + ".z", home.getLocation().getZ());
                plugin.getConfig().set(path + ".yaw", home.getLocation().getYaw());
                plugin.getConfig().set(path + ".pitch", home.getLocation().getPitch());
            }
        }

        plugin.saveConfig();
    }

    public enum AddHomeResult {
        SUCCESS, LIMIT_REACHED, ALREADY_EXISTS
    }

    public AddHomeResult addHome(Player player, MHome home) {
        List<MHome> playerHomes = homes.computeIfAbsent(player.getUniqueId(), k -> new ArrayList<>());
        // A personal limit wins over the global one, even when it is lower.
        int maxHomes = personalMaxHomes.getOrDefault(player.getUniqueId(), globalMaxHomes);

        // The comparison ignores case, so "Home" and "home" clash.
        for (MHome h : playerHomes) {
            if (h.getName().equalsIgnoreCase(home.getName())) {
                return AddHomeResult.ALREADY_EXISTS;
            }
        }

        // With a limit of 5, a sixth home is refused (5 >= 5). Lowering a limit keeps existing
        // homes but blocks new ones.
        if (playerHomes.size() >= maxHomes) {
            return AddHomeResult.LIMIT_REACHED;
        }

        playerHomes.add(home);
        saveConfig();
        return AddHomeResult.SUCCESS;
    }

    public boolean removeHome(Player player, String name) {
        List<MHome> playerHomes = homes.get(player.getUniqueId());
        if (playerHomes == null) return false;

        // The match ignores case, as in addHome.
        boolean removed = playerHomes.removeIf(h -> h.getName().equalsIgnoreCase(name));
        // The config is written only when something was removed.
        if (removed) saveConfig();
        return removed;
    }

    public List<MHome> getHomes(Player player) {
        // For a player without homes this is a fresh list that is not stored, so adding to it
        // changes nothing. Otherwise it is the live list.
        return homes.getOrDefault(player.getUniqueId(), new ArrayList<>());
    }

    public void setGlobalMaxHomes(int max) {
        this.globalMaxHomes = max;
        saveConfig();
    }

    /**
     * This is saved immediately and overrides the global limit for this player from then on.
     */
    public void setPersonalMaxHomes(UUID uuid, int max) {
        this.personalMaxHomes.put(uuid, max);
        saveConfig();
    }

    public int getGlobalMaxHomes() {
        return globalMaxHomes;
    }

    public int getPersonalMaxHomes(UUID uuid) {
        return personalMaxHomes.getOrDefault(uuid, globalMaxHomes);
    }
}
