/*
 * Handles /setmaxhomes <player> <amount>, giving one online player a personal home limit through
 * the home manager. Checks run in order: permission, argument count, player lookup, then number
 * parsing, and each failure sends its own message and returns true. Console senders may use it;
 * only a player sender hears the sound.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetMaxHomesCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public SetMaxHomesCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("mhomes.admin")) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("no_perm"));
            return true;
        }

        if (args.length != 2) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("usage_setmax"));
            return true;
        }

        // Bukkit.getPlayer finds online players only, so an offline name gets player_not_found.
        Player target = Bukkit.getPlayer(args[0]);
        if (target == null) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("player_not_found").replace("%player%", args[0]));
            return true;
        }

        try {
            // Any int parses, so "0" or "-1" is stored as given; text such as "x" or a value
            // beyond the int range goes to the catch.
            int amount = Integer.parseInt(args[1]);
            plugin.getHomeManager().setPersonalMaxHomes(target.getUniqueId(), amount);

            sender.sendMessage(
                    plugin.getLanguageManager()
                            .getMessage("admin_set_personal")
                            .replace("%player%", target.getName())
                            .replace("%amount%", String.valueOf(amount))
            );

        } catch (NumberFormatException e) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("not_number"));
            return true;
        }

        if (sender instanceof Player player) {
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1f, 1.2f);
        }

        return true;
    }
}
