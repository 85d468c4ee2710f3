/*
 * Shows a player's homes in a 54-slot chest menu and handles clicks in it. openHomesGUI adds one
 * compass per home that passes a world filter, named after that home, plus three world buttons.
 * onInventoryClick finds the menu by its title and blocks item moves. A world button reopens the
 * menu with another filter, and a compass teleports the player to the home whose name matches it.
 */
package de.dorralia.mHomesV2;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUIManager implements Listener {

    private final MHomesV2 plugin;

    public GUIManager(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    public void openHomesGUI(Player player, String worldFilter) {
        // "ALL" in any case keeps every home; otherwise the home's world name must equal the
        // filter, ignoring case.
        List<MHome> homes = plugin.getHomeManager().getHomes(player).stream()
                .filter(h -> worldFilter.equalsIgnoreCase("ALL") || h.getWorldName().equalsIgnoreCase(worldFilter))
                .collect(Collectors.toList());

        String title = plugin.getLanguageManager().getMessage("gui_title").replace("%filter%", worldFilter);
        // With no holder given, the title alone is what identifies this menu in onInventoryClick.
        Inventory inv = Bukkit.createInventory(null, 54, title);

        for (MHome home : homes) {
            ItemStack item = new ItemStack(Material.COMPASS);
            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName(home.getName());
            item.setItemMeta(meta);
            inv.addItem(item);
        }

        ItemStack overworld = new ItemStack(Material.GRASS_BLOCK);
        ItemMeta om = overworld.getItemMeta();
        om.setDisplayName(plugin.getLanguageManager().getMessage("gui_overworld"));
        overworld.setItemMeta(om);

        ItemStack nether = new ItemStack(Material.NETHER_BRICKS);
        ItemMeta nm = nether.getItemMeta();
        nm.setDisplayName(plugin.getLanguageManager().getMessage("gui_nether"));
        nether.setItemMeta(nm);

        ItemStack end = new ItemStack(Material.END_STONE);
        ItemMeta em = end.getItemMeta();
        em.setDisplayName(plugin.getLanguageManager().getMessage("gui_end"));
        end.setItemMeta(em);

        // Slots 45, 49 and 53 are the left, middle and right of the last row (indices 45 to 53),
        // placed after the compasses took the first free slots.
        inv.setItem(45, overworld);
        inv.setItem(49, nether);
        inv.setItem(53, end);

        player.openInventory(inv);
        player.playSound(player.getLocation(), Sound.UI_BUTTON_CLICK, 1f, 1f);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player player)) return;

        // The part of gui_title before the first % is taken, so "Homes - %filter%" gives "Homes -
        // ", trimmed to "Homes -". Any open view whose title contains that text is treated as this
        // menu.
        String baseTitle = plugin.getLanguageManager().getMessage("gui_title").split("%")[0];
        if (!event.getView().getTitle().contains(baseTitle.trim())) return;

        // Cancelling before the empty-slot check blocks every click in the menu, so no item can be
        // taken out or put in.
        event.setCancelled(true);
        ItemStack clicked = event.getCurrentItem();
        if (clicked == null || clicked.getType() == Material.AIR) return;

        String name = clicked.getItemMeta().getDisplayName();

        switch (clicked.getType()) {
            case GRASS_BLOCK -> openHomesGUI(player, "world");
            case NETHER_BRICKS -> openHomesGUI(player, "world_nether");
            case END_STONE -> openHomesGUI(player, "world_the_end");

            case COMPASS -> {
                // The first home whose name equals the compass name, ignoring case, is used. If
                // none matches, nothing happens and the menu stays open.
                MHome home = plugin.getHomeManager().getHomes(player).stream()
                        .filter(h -> h.getName().equalsIgnoreCase(name))
                        .findFirst()
                        .orElse(null);
                if (home != null) {
                    player.teleport(home.getLocation());
                    player.sendMessage(plugin.getLanguageManager().getMessage("teleporting").replace("%name%", home.getName()));
                    player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1f, 1f);
                    player.closeInventory();
                }
            }
        }
    }
}
