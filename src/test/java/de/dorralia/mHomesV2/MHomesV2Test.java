/*
 * End-to-end tests that boot the plug-in inside StandInServer on a fresh temporary folder and
 * drive it with typed lines: join, op, move, click and slash commands. Each test checks the
 * printed output as substrings, and reads config.yml back from disk to prove that changes were
 * saved. The server starts with Steve joined and acting; join switches the acting player, and op
 * lets that player pass every permission check.
 */
package de.dorralia.mHomesV2;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.StandInServer;

class MHomesV2Test {

    @TempDir
    File folder;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();
    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        out.reset();
        // Building the server runs onEnable and joins Steve, so the startup log is in out before
        // any test body runs.
        server = new StandInServer(folder, new PrintStream(out, true));
    }

    /**
     * Resets out first, so the result holds only what these lines printed.
     */
    private String type(String... lines) {
        out.reset();
        for (String line : lines) server.type(line);
        return out.toString();
    }

    private void assertSaid(String said, String... texts) {
        for (String text : texts) assertTrue(said.contains(text), said);
    }

    private FileConfiguration config() {
        // Read afresh on each call, so it shows what the plug-in last saved to disk.
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/MHomesV2/config.yml"));
    }

    private String steve() {
        return Bukkit.getPlayer("Steve").getUniqueId().toString();
    }

    @Test
    void startWritesItsFilesAndLogsTheCounts() {
        assertSaid(out.toString(), "[MHomesV2] MHomesV2 loaded!", "Homes: 0", "Players: 0");
        assertTrue(new File(folder, "plugins/MHomesV2/messages.yml").exists());
        assertEquals(5, config().getInt("globalMaxHomes"));
    }

    @Test
    void setHomeSavesTheLocationAndRefusesATakenName() {
        assertSaid(type("move world_nether 1.5 70 3", "/sethome base"), "[Steve] Home base set.");
        assertEquals("world_nether", config().getString("homes." + steve() + ".base.world"));
        assertEquals(1.5, config().getDouble("homes." + steve() + ".base.x"));
        // The taken-name check ignores case: BASE collides with base.
        assertSaid(type("/sethome BASE"), "You already have a home named BASE.");
    }

    @Test
    void homeTeleportsToTheHomeInAnyCase() {
        type("move world_nether 10 70 5", "/sethome base", "move world 0 0 0");
        // Coordinates print as doubles, so 10 appears as 10.0.
        assertSaid(type("/home BASE"), "[Steve] teleported to world_nether 10.0 70.0 5.0", "Teleporting to base...");
        assertSaid(type("/home nope"), "You have no home named nope.");
    }

    @Test
    void delHomeDeletesAndSaves() {
        type("/sethome base");
        assertSaid(type("/delhome BASE"), "Home BASE deleted.");
        assertFalse(config().contains("homes." + steve() + ".base"));
        assertSaid(type("/delhome base"), "You have no home named base.");
    }

    @Test
    void homesMenuFiltersByWorldAndTeleportsOnClick() {
        type("/sethome base", "move world_nether 10 70 5", "/sethome nb", "move world_the_end 1 2 3", "/sethome end");
        // Homes fill slots from 0 in creation order; slots 45, 49 and 53 hold the three world
        // filters.
        assertSaid(type("/homes"), "opened menu \"Homes - ALL\" | 0 COMPASS base | 1 COMPASS nb | 2 COMPASS end"
                + " | 45 GRASS_BLOCK Overworld | 49 NETHER_BRICKS Nether | 53 END_STONE The End");
        // A filter click reopens the menu for one world and cancels the click event.
        assertSaid(type("click 45"), "\"Homes - world\" | 0 COMPASS base | 45", "click cancelled");
        assertSaid(type("click 53"), "\"Homes - world_the_end\" | 0 COMPASS end | 45");
        assertSaid(type("click 49"), "\"Homes - world_nether\" | 0 COMPASS nb | 45");
        assertSaid(type("click 0"), "teleported to world_nether 10.0 70.0 5.0", "closed menu", "click cancelled");
    }

    @Test
    void setGlobalMaxHomesSavesTheLimitThatStopsSetHome() {
        assertSaid(type("op", "/setglobalmaxhomes 1", "/sethome a", "/sethome b"), "Every player may now have 1 homes.", "You have reached your home limit.");
        assertEquals(1, config().getInt("globalMaxHomes"));
    }

    @Test
    void setMaxHomesGivesAPlayerALimitBeforeTheGlobalOne() {
        // The lowercase steve still finds Steve because lookup ignores case; the reply goes to
        // Alex, the acting sender.
        assertSaid(type("join Alex", "op", "/setglobalmaxhomes 1", "/setmaxhomes steve 2"), "[Alex] Steve may now have 2 homes.");
        assertEquals(2, config().getInt("personalMaxHomes." + steve()));
        // The second home is accepted since Steve's personal 2 overrides the global 1.
        assertSaid(type("join Steve", "/sethome a", "/sethome b"), "Home b set.");
    }

    @Test
    void adminCommandsNeedThePermissionANumberAndAnOnlinePlayer() {
        String said = type("/setglobalmaxhomes 1", "/setmaxhomes Steve 1", "op", "/setglobalmaxhomes x", "/setmaxhomes Steve x", "/setmaxhomes Bob 1");
        // Two permission refusals and two not-a-number replies make four separators, hence 5
        // pieces.
        assertEquals(5, said.split("You don't have permission to do that.|That is not a number.").length, said);
        assertSaid(said, "Player Bob is not online.");
        assertFalse(config().contains("personalMaxHomes"));
    }

    @Test
    void wrongNumbersOfArgumentsGetTheUsage() {
        assertSaid(type("op", "/sethome", "/home a b", "/delhome", "/setglobalmaxhomes", "/setmaxhomes Steve"),
                "/sethome <name>", "/home <name>", "/delhome <name>", "/setglobalmaxhomes <amount>", "/setmaxhomes <player> <amount>");
    }

    @Test
    void homeHelpShowsTheAdminLinesOnlyWithThePermission() {
        String said = type("/homehelp");
        assertSaid(said, "MHomesV2 - Help", "/sethome <name> - Set a home where you stand", "/homehelp - Show this help");
        // A help_ prefix would show a key missing from messages.yml, since getMessage falls back
        // to the key.
        assertFalse(said.contains("Admin") || said.contains("help_"), said);
        assertSaid(type("op", "/homehelp"), "Admin commands", "/setmaxhomes <player> <amount> - Set one");
    }

    @Test
    void homeCreditsNamesVersionAndAuthor() {
        assertSaid(type("/homecredits"), "[Steve] MHomesV2\n[Steve] Version: 2.0\n[Steve] Author: exampledev");
    }

    @Test
    void homesAndLimitsSurviveARestart() throws Exception {
        type("/sethome a.b", "move world_nether 1.5 70 -3 90 45", "/sethome nb", "op", "/setglobalmaxhomes 1", "/setmaxhomes Steve 3");
        // A second start builds a new server on the same folder, as a restart would; out is reset,
        // so only the new startup log is checked.
        start();
        assertSaid(out.toString(), "Homes: 2", "Players: 1");
        // The dot in a.b must survive saving, although config paths use dots as separators.
        assertSaid(type("/home a.b"), "teleported to world 0.0 64.0 0.0");
        assertSaid(type("/home nb"), "teleported to world_nether 1.5 70.0 -3.0 yaw 90.0 pitch 45.0");
        // A third home is allowed because the reloaded personal limit 3 outranks the global 1.
        assertSaid(type("/sethome b"), "Home b set.");
        assertEquals(1, config().getInt("globalMaxHomes"));
    }
}
