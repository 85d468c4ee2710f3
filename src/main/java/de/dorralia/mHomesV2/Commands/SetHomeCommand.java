/*
 * Saves the player's current position as a named home. It builds an MHome from the single argument
 * and the player's location, lets the home manager decide whether it may be added, and reports the
 * outcome with a message and a sound.
 */
package de.dorralia.mHomesV2.Commands;

import de.dorralia.mHomesV2.MHome;
import de.dorralia.mHomesV2.MHomeManager;
import de.dorralia.mHomesV2.MHomesV2;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetHomeCommand implements CommandExecutor {

    private final MHomesV2 plugin;

    public SetHomeCommand(MHomesV2 plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders such as the console get no reply at all, since a home needs a
        // location.
        if (!(sender instanceof Player player)) return true;

        // Bukkit splits arguments on spaces, so a name like "my base" arrives as two arguments and
        // gets the usage text.
        if (args.length != 1) {
            player.sendMessage(plugin.getLanguageManager().getMessage("usage_sethome"));
            return true;
        }

        String name = args[0];
        MHome home = new MHome(name, player.getLocation());
        // The manager returns SUCCESS, LIMIT_REACHED or ALREADY_EXISTS. The switch handles these
        // three and fills %name% into the success and duplicate messages.
        MHomeManager.AddHomeResult result = plugin.getHomeManager().addHome(player, home);

        switch (result) {
            case SUCCESS -> {
                player.sendMessage(plugin.getLanguageManager().getMessage("home_set").replace("%name%", name));
                player.playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
            }
            case LIMIT_REACHED -> {
                player.sendMessage(plugin.getLanguageManager().getMessage("home_limit"));
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 1.0f);
            }
            case ALREADY_EXISTS -> {
                player.sendMessage(plugin.getLanguageManager().getMessage("home_exists").replace("%name%", name));
                // Same sound as the limit case but at pitch 0.8, so a duplicate name sounds lower.
                player.playSound(player.getLocation(), Sound.ENTITY_VILLAGER_NO, 1.0f, 0.8f);
            }
        }

        return true;
    }
}
