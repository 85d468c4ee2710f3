/*
 * Handles /delhome <name> for players: it asks the plugin's home manager to remove the named home,
 * then confirms with a sound or reports that no such home exists. All reply texts come from the
 * language manager with %name% filled in.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelHomeCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public DelHomeCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get no reply. Every path returns true, which stops Bukkit from
        // printing the command's usage text.
        if (!(sender instanceof Player player)) return true;

        if (args.length != 1) {
            player.sendMessage(plugin.getLanguageManager().getMessage("usage_delhome"));
            return true;
        }

        String name = args[0];
        if (plugin.getHomeManager().removeHome(player, name)) {
            player.sendMessage(plugin.getLanguageManager().getMessage("home_deleted").replace("%name%", name));
            player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
        } else {
            player.sendMessage(plugin.getLanguageManager().getMessage("home_not_found").replace("%name%", name));
        }

        return true;
    }
}
