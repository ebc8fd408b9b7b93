/*
 * Opens /gui as Steve and clicks inventory slots, checking which menu each click opens and what
 * the menu buttons do. The Admin Gui has Game Modes, Time and Healing buttons at slots 10, 12 and
 * 14 and a ping compass at 16. Each submenu has a back slot that reopens the Admin Gui, whose
 * expected line is ADMIN_GUI.
 */
package com.gallavan.simpleaddons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

// /gui: the Admin Gui and its Game Mode, Time and Healing menus, clicked by Steve (ping 151).
class guiTest extends serverHarness {
    /**
     * The compass label carries Steve's ping of 151, so this text must change if the harness joins
     * Steve with another ping.
     */
    private static final String ADMIN_GUI = "[Steve opens \"Admin Gui\"] 10=GOLDEN_APPLE \"§f§oGame Modes\", 12=CLOCK \"Time\", "
            + "14=COOKED_BEEF \"Healing\", 16=COMPASS \"Ping: 151\"";

    @Test
    void adminGuiOpensEachMenuAndBackReturns() {
        assertEquals(List.of(ADMIN_GUI), run("Steve /gui"));
        assertTrue(run("click Steve 10").get(0).startsWith("[Steve opens \"Game Mode Gui\"] 10=DIAMOND \"Creative\""));
        // The Game Mode menu's back slot is 27, while the Time and Healing menus use 18.
        assertEquals(List.of(ADMIN_GUI), run("click Steve 27"));
        assertTrue(run("click Steve 12").get(0).startsWith("[Steve opens \"Time Gui\"] 10=DANDELION \"Day\""));
        assertEquals(List.of(ADMIN_GUI), run("click Steve 18"));
        assertTrue(run("click Steve 14").get(0).startsWith("[Steve opens \"Healing Gui\"] 11=POTION \"Health\""));
        assertEquals(List.of(ADMIN_GUI), run("click Steve 18"));
        // Clicking the compass prints nothing and opens no menu.
        assertEquals(List.of(), run("click Steve 16"));
    }

    @Test
    void gameModeMenuSetsTheModeAndTogglesFlyGodAndGivesTheWand() {
        // Clicking slot 10 twice goes from the Admin Gui to the Game Mode menu and then to the
        // Creative diamond.
        assertEquals("[Steve] §aSet your own game mode to Creative Mode", last(run("Steve /gui", "click Steve 10", "click Steve 10")));
        assertEquals(GameMode.CREATIVE, player("Steve").getGameMode());
        // No inventory is open afterwards, so choosing a mode also closes the menu.
        assertNull(player("Steve").getOpenInventory());
        assertEquals("[Steve] §cFly mode §aenabled.", last(run("Steve /gui", "click Steve 10", "click Steve 20")));
        assertEquals("[Steve] §aGod mode §aenabled.", last(run("Steve /gui", "click Steve 10", "click Steve 24")));
        assertEquals("[Steve] §aYou now have the admin wand!", last(run("Steve /gui", "click Steve 10", "click Steve 22")));
        // Like /adminwand, the menu's wand button refuses a second wand.
        assertEquals("[Steve] §cYou already have the admin wand!", last(run("Steve /gui", "click Steve 10", "click Steve 22")));
    }

    @Test
    void timeMenuFlowersSetTheWorldTime() {
        // The flowers at 10, 12, 14 and 16 set 1000, 6000, 13000 and 18000. Unlike the time
        // commands, their message goes to Steve alone, not as a broadcast.
        assertEquals("[Steve] Set the time to 1000", last(run("Steve /gui", "click Steve 12", "click Steve 10")));
        assertEquals("[Steve] Set the time to 6000", last(run("Steve /gui", "click Steve 12", "click Steve 12")));
        assertEquals("[Steve] Set the time to 13000", last(run("Steve /gui", "click Steve 12", "click Steve 14")));
        assertEquals("[Steve] Set the time to 18000", last(run("Steve /gui", "click Steve 12", "click Steve 16")));
        assertEquals(18000L, player("Steve").getWorld().getTime());
    }

    @Test
    void healingMenuFeedsHealsOrBoth() {
        run("damage Steve 4", "food Steve 2");
        // Slot 15 only feeds, 11 only heals and 13 does both, each bringing its value back to 20.
        assertEquals("[Steve] §aYou have been fed!", last(run("Steve /gui", "click Steve 14", "click Steve 15")));
        assertEquals(20, player("Steve").getFoodLevel());
        assertEquals("[Steve] §aYou have been healed!", last(run("Steve /gui", "click Steve 14", "click Steve 11")));
        assertEquals(20.0, player("Steve").getHealth());
        run("damage Steve 4", "food Steve 2");
        assertEquals("[Steve] §aYou have been healed and fed!", last(run("Steve /gui", "click Steve 14", "click Steve 13")));
        assertEquals(20.0, player("Steve").getHealth());
        assertEquals(20, player("Steve").getFoodLevel());
    }

    /**
     * Returns the line the final click printed; an empty list throws IndexOutOfBoundsException.
     */
    private static String last(List<String> lines) {
        return lines.get(lines.size() - 1);
    }
}
