package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

/**
 * Command executor for /homecredits.
 * Sends plugin information (name, version, author) to the sender.
 */
public class HomeCreditsCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    /**
     * Constructor.
     *
     * @param plugin instance of the plugin
     */
    public HomeCreditsCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    /**
     * Handles the /homecredits command.
     * Sends plugin information and plays a sound to the player.
     *
     * @param sender the command sender
     * @param command the command object
     * @param label the label of the command
     * @param args the command arguments (unused)
     * @return true always
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        // Send credits info
        sender.sendMessage(ChatColor.LIGHT_PURPLE + "MHomesV2");
        // Version and author are fixed literals, so this output changes only when this file
        // changes.
        sender.sendMessage(ChatColor.GRAY + "Version: " + ChatColor.AQUA + "2.0");
        sender.sendMessage(ChatColor.GRAY + "Author: " + ChatColor.GREEN + "exampledev");

        // Play sound to player
        if (sender instanceof Player player) {
            // Only players hear the sound, since the console has no location; pitch 1.5 plays it
            // higher than normal.
            player.playSound(player.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE, 1f, 1.5f);
        }
        // Returning true keeps Bukkit from printing the command's usage text.
        return true;
    }
}
