/*
 * Declares the six global filter values on one Forge config builder and builds them into SPEC,
 * which TrashCannonMod registers as a common config. The global packets set these values and save
 * them, and SyncGlobalConfigPacket.current reads them for clients.
 */
package com.example.trashcannon;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/** The global filter values, edited by TrashCannonGlobalFilterScreen and used by guns without their own. */
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * Every entry must pass the instanceof String check, and the default is an empty list.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> PICKUP_FILTERS =
            BUILDER.defineList("pickupFilters", List.of(), o -> o instanceof String);
    public static final ForgeConfigSpec.BooleanValue PICKUP_FILTER_ENABLED = BUILDER.define("pickupFilterEnabled", false);
    public static final ForgeConfigSpec.BooleanValue FILTER_INVERT = BUILDER.define("filterInvert", false);
    public static final ForgeConfigSpec.BooleanValue SUCK_FILTER_APPLIES = BUILDER.define("suckFilterApplies", false);
    public static final ForgeConfigSpec.BooleanValue SUCK_ITEMS = BUILDER.define("suckItems", false);
    public static final ForgeConfigSpec.BooleanValue SUCK_BLOCKS = BUILDER.define("suckBlocks", false);

    /**
     * This must stay the last field because static fields initialise in textual order, so a value
     * defined below this line would not be part of SPEC.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
