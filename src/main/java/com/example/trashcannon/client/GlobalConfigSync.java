/*
 * Holds the six global values on the client as plain statics. They start at the same defaults
 * Config declares, and each sync replaces all of them at once.
 */
package com.example.trashcannon.client;

import java.util.ArrayList;
import java.util.List;

/** The client's copy of the server's global filter values, set by SyncGlobalConfigPacket. */
public class GlobalConfigSync {
    /**
     * Each sync replaces this list rather than clearing it, so a reference kept from an earlier
     * read still holds the old entries.
     */
    public static List<String> pickupFilters = new ArrayList<>();
    public static boolean pickupFilterEnabled = false;
    public static boolean filterInvert = false;
    public static boolean suckFilterApplies = false;
    public static boolean suckItems = false;
    public static boolean suckBlocks = false;
}
