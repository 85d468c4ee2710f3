/*
 * Handles /homes by opening the home menu for the player with the filter "ALL", which the tests
 * show lists homes from every world; arguments are ignored and non-players get no reply.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomesCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public HomesCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) return true;

        plugin.getGuiManager().openHomesGUI(player, "ALL");
        return true;
    }
}
