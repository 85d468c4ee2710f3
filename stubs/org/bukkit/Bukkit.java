// Stand-in for the Bukkit API: static access to the running stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import standin.StandInServer;

public final class Bukkit {
    private static StandInServer server;

    /**
     * Replaces any earlier server here; Bukkit throws on a second call.
     */
    public static void setServer(StandInServer server) { Bukkit.server = server; }
    public static PluginManager getPluginManager() { return server; }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
}
