/*
 * Runs scripted sessions through Host on a held stone stack and checks its TrashCannonConfig tag,
 * the filter screen's rows and the open menu. The tests cover filter edits and reset on the gun,
 * the gun's item container, an own empty list winning over the global one, the suck filter
 * clearing its types, and the Only added view.
 */
package com.example.trashcannon;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PerGunFilterTest {
    @Test
    void editsReachTheHeldGunAndBackOpensItsContainer() throws Exception {
        String[] out = Host.run("hold minecraft:stone", "key 71", "click (minecraft:glass)", "click (minecraft:dirt)",
                "click (minecraft:glass)", "click Invert", "click Filter pickup", "click Reset", "key 256",
                "put 0 minecraft:dirt", "key 256", "key 71", "click Back");
        // After the second item click, the tag holds both ids in click order, and the third click,
        // on glass again, leaves only dirt.
        assertTrue(out[4].contains("pickupFilters=[\"minecraft:glass\", \"minecraft:dirt\"]"));
        assertTrue(out[5].contains("pickupFilters=[\"minecraft:dirt\"]"));
        assertTrue(out[7].contains("filterInvert=1b, pickupFilterEnabled=1b"));
        // Reset empties the compound but leaves TrashCannonConfig itself on the stack, and the
        // reopened screen shows Invert unticked again.
        assertTrue(out[8].contains("held minecraft:stone {TrashCannonConfig={}}"));
        assertTrue(out[8].contains("\"[ ] Invert\""));
        // Pressing escape on the filter screen leaves no screen but opens the gun's container
        // menu, which is still empty at this point.
        assertTrue(out[9].contains("screen none") && out[9].contains("menu - - -"));
        assertTrue(out[11].contains("menu none"));
        // The dirt put into slot 0 is still shown after the menu was closed and then opened again
        // with Back, so the container was written to the stack.
        assertTrue(out[13].contains("screen none") && out[13].contains("menu minecraft:dirt - -"));
    }

    @Test
    void ownEmptyListWinsOverTheGlobalList() throws Exception {
        String[] out = Host.run("config", "click Global", "click (minecraft:dirt)", "key 256", "click Done",
                "hold minecraft:stone", "key 71", "click (minecraft:dirt)", "key 256", "key 256", "key 71");
        // The gun has no list of its own yet, so its screen shows the global dirt entry ticked.
        assertTrue(out[7].contains("\"[x] Dirt (minecraft:dirt)\""));
        // Unticking dirt on the gun writes an own, empty list.
        assertTrue(out[8].contains("pickupFilters=[]"));
        // After reopening, dirt stays unticked, so the empty own list has won over the global one.
        assertTrue(out[11].contains("\"[ ] Dirt (minecraft:dirt)\""));
    }

    @Test
    void untickingTheSuckFilterUnticksAndDisablesItsTypes() throws Exception {
        String[] out = Host.run("hold minecraft:stone", "key 71", "click Filter sucking", "click Items only",
                "click Blocks only", "click Filter sucking");
        // After ticking Filter sucking and both types, all three tag values are 1b.
        assertTrue(out[5].contains("suckFilterApplies=1b, suckItems=1b, suckBlocks=1b"));
        // A single untick of Filter sucking clears both types too, and their rows are then marked
        // inactive.
        assertTrue(out[6].contains("suckFilterApplies=0b, suckItems=0b, suckBlocks=0b"));
        assertTrue(out[6].contains("\"[ ] Items only (inactive)\"") && out[6].contains("\"[ ] Blocks only (inactive)\""));
    }

    @Test
    void onlyAddedHidesARowOnceItIsUnticked() throws Exception {
        String[] out = Host.run("hold minecraft:stone", "key 71", "click (minecraft:dirt)", "click Only added",
                "click (minecraft:dirt)");
        // With Only added on, only the ticked dirt row is listed and Cobblestone is hidden.
        assertTrue(out[4].contains("\"[x] Dirt (minecraft:dirt)\""));
        assertFalse(out[4].contains("Cobblestone"));
        // Unticking the last added row leaves nothing to show.
        assertTrue(out[5].contains("\"No matching items\""));
    }
}
