/*
 * Lets an admin set the global home limit. The permission is checked first, then the single
 * argument is parsed and handed to the home manager, and a confirmation with a sound follows only
 * on success.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetGlobalMaxHomesCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public SetGlobalMaxHomesCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("mhomes.admin")) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("no_perm"));
            return true;
        }

        // Exactly one argument is accepted; none or two both show usage_gmax.
        if (args.length != 1) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("usage_gmax"));
            return true;
        }

        try {
            // parseInt takes any int, zero and negatives included, such as "-3". Text such as
            // "ten", or a value past the int range, throws and lands in the catch.
            int amount = Integer.parseInt(args[0]);
            plugin.getHomeManager().setGlobalMaxHomes(amount);

            sender.sendMessage(
                    plugin.getLanguageManager()
                            .getMessage("admin_set_global")
                            .replace("%amount%", String.valueOf(amount))
            );

        } catch (NumberFormatException e) {
            sender.sendMessage(plugin.getLanguageManager().getMessage("not_number"));
            // Returning here skips the success sound below.
            return true;
        }

        if (sender instanceof Player player) {
            player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1f, 1.2f);
        }

        return true;
    }
}
