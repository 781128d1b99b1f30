/*
 * Checks the flow between screens and their drawn output through Host. The tests cover the config
 * screen's Done button, the help screen's scroll limits and scrollbar thumb, the global filter's
 * item list and search, the filter key needing a held item, and that no screen prints a raw
 * translation key.
 */
package com.example.trashcannon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

class ScreensTest {
    @Test
    void configButtonOpensGlobalConfigScreenAndDoneClosesIt() throws Exception {
        String[] out = Host.run("config", "click Done");
        assertTrue(out[1].contains("screen TrashCannonGlobalConfigScreen"));
        assertTrue(out[1].contains("\"Trash Cannon Config\""));
        assertTrue(out[2].contains("screen none"));
    }

    @Test
    void helpScrollStopsAtBothEndsWithTheBarFollowing() throws Exception {
        // Scrolling by 1000 in each direction overshoots the content both times, so the checks
        // pass only if the offset stops at the ends.
        String[] out = Host.run("config", "click Help", "scroll 100 100 -1000", "scroll 100 100 1000");
        assertTrue(out[2].contains("screen TrashCannonHelpScreen"));
        assertTrue(out[2].contains("\"What it is\" 18,26 #ffff55"));
        assertTrue(out[3].contains("\"Items stored in a cannon stay with that gun.\""));
        // The fill entry for the thumb ending at 423,220 shows it at the bottom of its track.
        assertTrue(out[3].contains(" 423,220 #ccffffff"), "thumb at the bottom");
        assertTrue(out[4].contains("\"What it is\" 18,26 #ffff55"));
        // Back at the top, the title is at y 26 again, and the thumb's fill starts at 420,26.
        assertTrue(out[4].contains("fill 420,26 423,"), "thumb at the top");
    }

    @Test
    void globalFilterListsItemsAndSearchNarrowsThem() throws Exception {
        String[] out = Host.run("config", "click Global", "type dirt", "type zz");
        assertTrue(out[2].contains("screen TrashCannonGlobalFilterScreen"));
        assertTrue(out[2].contains("\"[ ] Cobblestone (minecraft:cobblestone)\""));
        assertTrue(out[3].contains("\"[ ] Dirt (minecraft:dirt)\""));
        assertFalse(out[3].contains("Cobblestone"));
        // The second type command leaves a search text that no item matches.
        assertTrue(out[4].contains("\"No matching items\""));
    }

    @Test
    void filterKeyOpensPerGunScreenOnlyWhileHoldingAnItem() throws Exception {
        String[] out = Host.run("key 71", "hold minecraft:stone", "key 71");
        // With nothing held, the first key 71 press opens no screen.
        assertTrue(out[1].contains("screen none"));
        assertTrue(out[3].contains("screen TrashCannonFilterScreen"));
        assertTrue(out[3].contains("\"Gun Pickup Filter\""));
    }

    @Test
    void noScreenDrawsARawTranslationKey() throws Exception {
        // The session scrolls the help in three small steps, lists an empty search on the global
        // filter, and opens the gun screen, so text from each of these states is scanned.
        String[] out = Host.run("config", "click Help", "scroll 0 0 -12", "scroll 0 0 -12", "scroll 0 0 -12",
                "config", "click Global", "type zz", "hold minecraft:stone", "key 256", "click Done", "key 71");
        // This matches drawn quoted text containing a lowercase segment followed by .trashcannon.
        // or .minecraft., the shape of an untranslated key such as gui.trashcannon.help.
        Pattern rawKey = Pattern.compile("\"[^\"]*\\b[a-z_]+\\.(trashcannon|minecraft)\\.");
        Arrays.stream(out).forEach(block -> assertFalse(rawKey.matcher(block).find(), block));
    }
}
