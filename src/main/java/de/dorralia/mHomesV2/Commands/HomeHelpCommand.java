/*
 * Prints the help page for the home commands. Each line's text is looked up by key through the
 * plugin's language manager, so the wording lives in language data rather than here. Senders with
 * mhomes.admin also get an admin block after the player block, and players hear a click.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeHelpCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public HomeHelpCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The help_header line is reused as a separator, so the title sits between two copies of
        // it and each block closes with one more.
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_header"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_title"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_header"));

        // Basisbefehle
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_sethome"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_delhome"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_home"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_homes"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_credits"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_help"));
        sender.sendMessage(plugin.getLanguageManager().getMessage("help_header"));

        // Admin-Befehle
        if (sender.hasPermission("mhomes.admin")) {
            // An empty message puts a blank line between the player block and the admin block.
            sender.sendMessage("");
            sender.sendMessage(plugin.getLanguageManager().getMessage("help_admin_header"));
            sender.sendMessage(plugin.getLanguageManager().getMessage("help_admin_setmax"));
            sender.sendMessage(plugin.getLanguageManager().getMessage("help_admin_gmax"));
            sender.sendMessage(plugin.getLanguageManager().getMessage("help_header"));
        }

        if (sender instanceof Player p) {
            p.playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 1f, 1.2f);
        }

        // Returning true stops Bukkit from also printing the command's usage text.
        return true;
    }
}
