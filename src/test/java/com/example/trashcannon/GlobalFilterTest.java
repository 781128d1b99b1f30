/*
 * Drives the mod through Host with scripted commands and checks the printed blocks. out[i] is what
 * was printed after the i-th command, so each index counts commands from 1. The tests cover global
 * edits reaching both the saved config and a client sync, the login sync, clearing the suck types
 * when the suck filter is unticked, and Reset to Default.
 */
package com.example.trashcannon;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GlobalFilterTest {
    /**
     * This is the printed Config with every value at its default, as after a fresh start or a
     * reset.
     */
    private static final String DEFAULTS = "config [[pickupFilters=[], pickupFilterEnabled=false, filterInvert=false, "
            + "suckFilterApplies=false, suckItems=false, suckBlocks=false]]";

    @Test
    void editsReachTheConfigAndEveryClient() throws Exception {
        String[] out = Host.run("config", "click Global", "click (minecraft:glass)", "click (minecraft:dirt)",
                "click (minecraft:glass)", "click Invert", "click Filter pickup", "click Filter sucking",
                "click Items only", "key 256", "click Global", "key 256", "click Done", "hold minecraft:stone", "key 71");
        // out[4] follows the fourth command, which is the second item click, so the list is glass
        // then dirt in click order. The same values must appear in the sync sent to the client.
        assertTrue(out[4].contains("config [[pickupFilters=[minecraft:glass, minecraft:dirt],"));
        assertTrue(out[4].contains("to client SyncGlobalConfigPacket[pickupFilters=[minecraft:glass, minecraft:dirt],"));
        // The fifth command clicks glass again, which unticks it and leaves only dirt.
        assertTrue(out[5].contains("config [[pickupFilters=[minecraft:dirt],"));
        assertTrue(out[7].contains("pickupFilterEnabled=true, filterInvert=true"));
        assertTrue(out[9].contains("suckFilterApplies=true, suckItems=true, suckBlocks=false"));
        // Pressing escape (key 256) on the global filter screen returns to the config screen.
        assertTrue(out[10].contains("screen TrashCannonGlobalConfigScreen"));
        // out[11] reopens the global screen, and out[15] opens the screen of a stone stack that
        // has no values of its own. Both must show the saved global state.
        for (int i : new int[] {11, 15}) {
            assertTrue(out[i].contains("\"[x] Dirt (minecraft:dirt)\"") && out[i].contains("\"[ ] Glass (minecraft:glass)\""));
            assertTrue(out[i].contains("\"[x] Invert\"") && out[i].contains("\"[x] Filter pickup\""));
            assertTrue(out[i].contains("\"[x] Items only\"") && out[i].contains("\"[ ] Blocks only\""));
        }
        assertTrue(out[15].contains("screen TrashCannonFilterScreen"));
    }

    @Test
    void loginSendsTheGlobalValues() throws Exception {
        // out[0] is everything printed before the first command, and it includes the login sync.
        assertTrue(Host.run()[0].contains("to client SyncGlobalConfigPacket[pickupFilters=[], pickupFilterEnabled=false,"));
    }

    @Test
    void untickingTheSuckFilterSendsItemsAndBlocksOff() throws Exception {
        String[] out = Host.run("config", "click Global", "click Filter sucking", "click Items only",
                "click Blocks only", "click Filter sucking");
        // After ticking Filter sucking, Items only and Blocks only, all three flags are true.
        assertTrue(out[5].contains("suckFilterApplies=true, suckItems=true, suckBlocks=true]]"));
        // Unticking Filter sucking also sends both types off, which brings every value back to its
        // default.
        assertTrue(out[6].contains("to server SetGlobalSuckTypesPacket[items=false, blocks=false]"));
        assertTrue(out[6].contains(DEFAULTS));
        assertTrue(out[6].contains("\"[ ] Items only (inactive)\"") && out[6].contains("\"[ ] Blocks only (inactive)\""));
    }

    @Test
    void resetRestoresTheDeclaredDefaults() throws Exception {
        String[] out = Host.run("config", "click Global", "click (minecraft:dirt)", "click Invert", "click Filter pickup",
                "click Filter sucking", "click Blocks only", "click Reset to Default");
        // out[7] is the state just before Reset, with every non-default value that was set, and
        // out[8] checks that Reset restores the defaults.
        assertTrue(out[7].contains("pickupFilterEnabled=true, filterInvert=true, suckFilterApplies=true, suckItems=false, suckBlocks=true"));
        assertTrue(out[8].contains(DEFAULTS));
        assertTrue(out[8].contains("\"[ ] Dirt (minecraft:dirt)\"") && out[8].contains("\"[ ] Invert\""));
    }
}
