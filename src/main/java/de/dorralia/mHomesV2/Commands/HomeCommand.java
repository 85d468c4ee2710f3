/*
 * Handles /home <name>: it finds one of the player's homes by name, teleports the player there and
 * confirms with a teleport sound; a wrong argument count or an unknown name only gets a message.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHome;
import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public HomeCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) return true;

        if (args.length != 1) {
            player.sendMessage(plugin.getLanguageManager().getMessage("usage_home"));
            return true;
        }

        // Case-insensitive linear scan, so /home BASE finds a home saved as base; findFirst keeps
        // the earliest match if names differ only in case.
        MHome home = plugin.getHomeManager().getHomes(player).stream()
                .filter(h -> h.getName().equalsIgnoreCase(args[0]))
                .findFirst()
                .orElse(null);

        if (home == null) {
            player.sendMessage(plugin.getLanguageManager().getMessage("home_not_found").replace("%name%", args[0]));
            return true;
        }

        player.teleport(home.getLocation());
        // The reply shows the stored name, e.g. base rather than BASE.
        player.sendMessage(plugin.getLanguageManager().getMessage("teleporting").replace("%name%", home.getName()));
        player.playSound(player.getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1f, 1f);
        return true;
    }
}
