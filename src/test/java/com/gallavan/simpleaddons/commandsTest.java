/*
 * Drives each command through the harness's console actions and checks the exact lines printed and
 * the player and world state left behind. Every test starts from a new server with the two players
 * already joined, so a game mode or toggle set in one test never reaches another. Each printed
 * line is prefixed by who saw it, such as "[Steve]", "[broadcast]" or "[console]", and keeps its §
 * colour codes.
 */
package com.gallavan.simpleaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gallavan.simpleaddons.commands.godmode;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

// The commands, typed by Steve (an op, ping 151), Alex (ping 150) or the console.
class commandsTest extends serverHarness {

    @Test
    void adminWandIsGivenOnceAndDroppingItEmptiesTheStack() {
        // The second /adminwand is refused, so the plugin remembers who already holds the wand,
        // and dropping it prints the notice and leaves nothing on the ground.
        assertEquals(List.of("[Steve] §aYou now have the admin wand!"), run("Steve /adminwand"));
        assertEquals(List.of("[Steve] §cYou already have the admin wand!"), run("Steve /adminwand"));
        assertEquals(List.of("[Steve] §cYou've dropped the Admin Wand!", "[ground] nothing"), run("drop Steve"));
    }

    @Test
    void fixRepairsTheItemInHand() {
        // Whatever durability the given sword starts with, after /fix the item in Steve's main
        // hand must read 0.
        run("give Steve DIAMOND_SWORD 500", "Steve /fix");
        assertEquals(0, player("Steve").getInventory().getItemInMainHand().getDurability());
    }

    @Test
    void spawnEntityHonoursTheCapAndReportsBadInput() {
        // Steve's 151 zombies are spawned, while Alex's 151 cows are refused, so the cap depends
        // on who sends the command.
        run("Steve /spawnentity zombie 151");
        assertEquals(List.of("[Alex] §cThat is too many entities!"), run("Alex /spawnentity cow 151"));
        assertEquals(List.of("[Alex] §cThat is not a valid entity!"), run("Alex /spawnentity dragon 2"));
        assertEquals(List.of("[Alex] §c/spawnentity [entity] [amount]"), run("Alex /spawnentity cow many"));
        run("Alex /spawnentity Pig 2");
        // Only the zombies and the two pigs appear, so the refused, invalid and unparsable
        // requests spawned nothing, and "Pig" was matched ignoring case.
        assertEquals(List.of("[world] time 0, entities {ZOMBIE=151, PIG=2}"), run("world"));
    }

    @Test
    void timeCommandsSetTheWorldTimeAndBroadcastIt() {
        // Each shortcut broadcasts to everyone instead of messaging the sender, and the last,
        // /midnight, leaves the world at 18000.
        assertEquals(List.of("[broadcast] Set the time to 1000", "[broadcast] Set the time to 13000",
                "[broadcast] Set the time to 6000", "[broadcast] Set the time to 18000"),
                run("Alex /daytime", "Alex /nighttime", "Alex /midday", "Alex /midnight"));
        assertEquals(18000L, player("Alex").getWorld().getTime());
    }

    @Test
    void gameModeShortcutsSetTheSendersOrTheNamedPlayersMode() {
        assertEquals(List.of("[Steve] §aSet your own game mode to Spectator Mode"), run("Steve /spec"));
        assertEquals(List.of("[Steve] §aSet Alex§a's game mode to Adventure Mode"), run("Steve /a Alex"));
        assertEquals(List.of("[Steve] §cThat player is not online or does not exist!"), run("Steve /c Nobody"));
        // Alex's /c and /s Steve print nothing, and the final modes show they changed nothing:
        // Steve stays in spectator and Alex in the adventure mode Steve gave him.
        assertEquals(List.of(), run("Alex /c", "Alex /s Steve"));
        assertEquals(GameMode.SPECTATOR, player("Steve").getGameMode());
        assertEquals(GameMode.ADVENTURE, player("Alex").getGameMode());
    }

    @Test
    void gamemodeComparesTheModeOfThePlayerWhoseModeIsSet() {
        run("Steve /c");
        // Steve is already creative, yet setting Alex to creative succeeds, so the "already in
        // that mode" check looks at the target player and not the sender.
        assertEquals(List.of("[Steve] §aSet Alex§a's game mode to Creative Mode"), run("Steve /gamemode creative Alex"));
        assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
        // Without a name the target is Steve, who is already creative, so nothing is printed.
        assertEquals(List.of(), run("Steve /gamemode creative"));
        assertEquals(List.of("[Steve] §aSet your own game mode to Survival Mode"), run("Steve /gamemode survival"));
    }

    @Test
    void godModeCancelsDamageAndIsClearedOnQuit() {
        Player steve = player("Steve");
        assertEquals(List.of("[Steve] §aGod mode §aenabled."), run("Steve /godmode"));
        // With god mode on, 5 damage leaves health at 20 and flight is allowed; after turning it
        // off the same damage takes health from 20 to 15 and flight is gone.
        run("damage Steve 5");
        assertEquals(20.0, steve.getHealth());
        assertTrue(steve.getAllowFlight());
        assertEquals(List.of("[Steve] §aGod mode §cdisabled."), run("Steve /godmode"));
        run("damage Steve 5");
        assertEquals(15.0, steve.getHealth());
        assertFalse(steve.getAllowFlight());
        // Quitting while god mode is on must take Steve out of the static godmode.GODS set.
        run("Steve /godmode", "quit Steve");
        assertFalse(godmode.GODS.contains(steve));
    }

    @Test
    void flyTogglesAllowFlight() {
        assertEquals(List.of("[Alex] §cFly mode §aenabled."), run("Alex /fly"));
        assertTrue(player("Alex").getAllowFlight());
        // A second /fly turns allowFlight back off, so the command toggles rather than sets.
        assertEquals(List.of("[Alex] §cFly mode §cdisabled."), run("Alex /fly"));
        assertFalse(player("Alex").getAllowFlight());
    }

    @Test
    void healAndFeedReachTheSenderANamedPlayerOrEveryone() {
        run("damage Alex 5", "food Alex 3");
        assertEquals(List.of("[Alex] §aYou have been healed!"), run("Steve /heal Alex"));
        // One /heal brings both health and food back to 20, so healing also feeds.
        assertEquals(20.0, player("Alex").getHealth());
        assertEquals(20, player("Alex").getFoodLevel());
        assertEquals(List.of("[Steve] §cThat player is not online or does not exist!"), run("Steve /heal Nobody"));
        assertEquals(List.of("[Steve] §cThat player is not online or does not exist!"), run("Steve /feed Nobody"));
        run("damage Steve 1", "food Alex 3");
        // "*" reaches every online player in join order, Steve first, then Alex.
        assertEquals(List.of("[Steve] §aYou have been healed!", "[Alex] §aYou have been healed!"), run("Steve /heal *"));
        run("damage Steve 1");
        assertEquals(List.of("[Steve] §aYou have been healed!"), run("Steve /heal"));
        run("food Steve 1", "food Alex 1");
        assertEquals(List.of("[Steve] §aYou have been fed!", "[Alex] §aYou have been fed!"), run("Steve /feed *"));
        run("food Steve 1");
        assertEquals(List.of("[Steve] §aYou have been fed!"), run("Steve /feed"));
        run("food Steve 1");
        assertEquals(List.of("[Steve] §aYou have been fed!"), run("Steve /feedme"));
        run("food Steve 1");
        // Here only Steve's food was lowered, yet /healme still reports healing; once Steve is
        // full, the next /healme prints nothing.
        assertEquals(List.of("[Steve] §aYou have been healed!"), run("Steve /healme"));
        assertEquals(List.of(), run("Steve /healme"));
        run("Steve /c", "damage Steve 2");
        // In creative, /healme refuses with an uncoloured message, and the 2 damage stays, leaving
        // health at 18.
        assertEquals(List.of("[Steve] You cannot be healed!"), run("Steve /healme"));
        assertEquals(18.0, player("Steve").getHealth());
        run("damage Alex 2");
        assertEquals(List.of("[Alex] §aYou have been healed!"), run("Steve /heal Alex"));
    }

    @Test
    void afkTogglesAndMovingClearsIt() {
        assertEquals(List.of("[broadcast] §7Steve§7 is now afk."), run("Steve /afk"));
        // Going afk greys and italicises the tab-list name; the first move clears it and restores
        // the white name.
        assertEquals("§7§oSteve", player("Steve").getPlayerListName());
        assertEquals(List.of("[broadcast] §7Steve§7 is no longer afk."), run("move Steve"));
        assertEquals("§fSteve", player("Steve").getPlayerListName());
        // A second move prints nothing because Steve is no longer afk.
        assertEquals(List.of(), run("move Steve"));
    }

    @Test
    void onlineListsThePlayersOrTellsOfOne() {
        // Names are listed in join order, separated by ", ".
        assertEquals(List.of("[Alex] §aSteve, Alex"), run("Alex /online"));
        assertEquals(List.of("[Alex] §aSteve is online!"), run("Alex /online Steve"));
        // Bob never joined, so he is reported as offline rather than as unknown.
        assertEquals(List.of("[Alex] §cBob is offline!"), run("Alex /online Bob"));
    }

    @Test
    void checkPingColoursAboveOneHundredFiftyRed() {
        // Steve's 151 shows red and Alex's 150 green, so red begins strictly above 150.
        assertEquals(List.of("[Steve] §cYour ping is 151"), run("Steve /checkping"));
        assertEquals(List.of("[Alex] §aYour ping is 150"), run("Alex /checkping"));
        assertEquals(List.of("[Alex] §cTheir ping is 151"), run("Alex /checkping Steve"));
        assertEquals(List.of("[Alex] §cThat player is not online, or does not exist!"), run("Alex /checkping Nobody"));
        // The console has no ping of its own, so it must name a player.
        assertEquals(List.of("[console] §cOnly players can check their own ping! Try /checkping [player]"), run("/checkping"));
    }

    @Test
    void tabOffersWhatEachCommandReadsStartingWithWhatIsTyped() {
        assertEquals(List.of("[tab Alex] creative"), run("tab Alex /gamemode CR"));
        // A trailing space starts a new, empty argument, so every option for that position is
        // offered, here the player names for the second /gamemode argument.
        assertEquals(List.of("[tab Alex] Steve, Alex"), run("tab Alex /gamemode creative "));
        assertEquals(List.of("[tab Alex] *, Steve, Alex"), run("tab Alex /heal "));
        // A second /heal argument and any /fly argument offer nothing, so the list prints empty.
        assertEquals(List.of("[tab Alex] "), run("tab Alex /heal Steve "));
        assertEquals(List.of("[tab Alex] zombie"), run("tab Alex /spawnentity zo"));
        assertEquals(List.of("[tab Alex] "), run("tab Alex /fly "));
    }
}
