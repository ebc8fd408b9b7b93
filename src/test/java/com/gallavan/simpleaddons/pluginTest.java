/*
 * Checks the plugin around its own life cycle: enabling, join and quit messages driven by
 * config.yml, the update check against the harness's local site, /simpleaddons and the
 * placeholders. Several tests call start again, which replaces the server set up before each test
 * with a new one, so the lines they check come from a newly enabled plugin.
 */
package com.gallavan.simpleaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

// Enabling, join and quit, the update check, /simpleaddons and the placeholders.
class pluginTest extends serverHarness {

    @Test
    void enableWritesTheConfigAndBindsEveryCommand() throws Exception {
        // Enabling with no config.yml writes the default file, and every command listed in
        // plugin.yml must end up with an executor.
        List<String> enabled = start(null);
        assertTrue(enabled.contains("[console] Version §61.0"));
        assertTrue(enabled.contains("[console] Developed by §eExampleDev"));
        assertEquals(List.of("Server Name: awesome server", "Join/leave message: false"),
                Files.readAllLines(new File(dir, "plugins/SimpleAddons/config.yml").toPath()));
        for (String name : console.getServer().getPluginManager().getPlugin("SimpleAddons").getDescription().getCommands().keySet()) {
            assertNotNull(console.getServer().getPluginCommand(name).getExecutor(), name);
        }
    }

    @Test
    void joinAndQuitMessagesFollowTheConfig() throws Exception {
        // With the default config, the join lines already use the server name, while Alex's quit
        // keeps the server's default message.
        assertEquals(List.of("[join] §eSteve§e just joined awesome server! Go say hi!",
                "[join] §eAlex§e just joined awesome server! Go say hi!"), joins);
        assertEquals(List.of("[quit] §eAlex left the game"), run("quit Alex"));

        // After config.yml is rewritten and the server restarted, both the join and the quit
        // messages are the plugin's own.
        start("Server Name: Test Land\nJoin/leave message: true\n");
        // The welcome lines come a second later, and the server goes on meanwhile
        assertEquals(List.of("[join] §eBob§e just joined Test Land! Go say hi!", "[Bob] §aWelcome to Test Land! :)",
                "[Bob] §aYour ping is 7", "[Bob] §cYou are the only player online!"), runAndWait(1500, "join Bob 7"));
        // With Bob still online, Ann's welcome counts 2 players.
        assertTrue(runAndWait(1500, "join Ann").contains("[Ann] §aThere are 2 players online!"));
        assertEquals(List.of("[quit] §eBob§e just left Test Land§e! :("), run("quit Bob"));
    }

    @Test
    void anotherVersionOnTheSiteIsAnUpdate() throws Exception {
        latestVersion = "9.9";
        try {
            start(null);
            // The check runs off the main thread, so this polls main.update for up to 5 seconds
            // (100 waits of 50 ms).
            for (int wait = 0; wait < 100 && !main.update; wait++) {
                Thread.sleep(50);
            }
            assertTrue(main.update);
            // An op who joins after the check is told of the update.
            assertTrue(run("op Bob", "join Bob").contains("[Bob] §6There is a new update available for Simple Addons."));
            assertEquals(List.of("[Bob] §aChecking for update...", "[Bob] §6There is a new update available for Simple Addons."),
                    run("Bob /simpleaddons update"));
        } finally {
            // latestVersion is static and shared by every test, so it is put back to 1.0 even when
            // an assertion fails; otherwise later servers would see an update.
            latestVersion = "1.0";
        }
    }

    @Test
    void theOwnVersionOnTheSiteIsNoUpdate() throws Exception {
        // Waits for the site to answer, then a further 300 ms for the plugin to act on the answer,
        // before checking that no update was flagged.
        startAndAwaitUpdateCheck();
        Thread.sleep(300);
        assertFalse(main.update);
        assertEquals(List.of("[join] §eAlex§e just joined awesome server! Go say hi!",
                "[Alex] You are using Simple Addons version: §61.0", "[Alex] Developed by §6ExampleDev"),
                run("join Alex", "Alex /simpleaddons"));
    }

    @Test
    void simpleAddonsDonateAndUsage() {
        assertEquals("[Alex] As you know Simple Addons is completely free!", run("Alex /simpleaddons donate").get(0));
        // The console's copy of the donate text starts green, and the player's does not.
        assertEquals("[console] §aAs you know Simple Addons is completely free!", run("/simpleaddons donate").get(0));
        // An extra word after "update" prints the usage instead of running the check.
        assertEquals(List.of("[Alex] §c/simpleaddons update"), run("Alex /simpleaddons update now"));
    }

    @Test
    void placeholdersAnswerFromThePluginsState() {
        // Before any toggles every flag reads false and the ping is Steve's 151.
        assertEquals(List.of("[console] 151 false false false awesome server %simpleaddons_nothing%"),
                run("/papi parse Steve %simpleaddons_ping% %simpleaddons_afk% %simpleaddons_godmode% %simpleaddons_fly% "
                        + "%simpleaddons_servername% %simpleaddons_nothing%"));
        // After afk, god mode and fly are turned on, all three placeholders read true.
        run("Steve /afk", "Steve /godmode", "Steve /fly");
        assertEquals(List.of("[console] true true true"),
                run("/papi parse Steve %simpleaddons_afk% %simpleaddons_godmode% %simpleaddons_fly%"));
    }
}
