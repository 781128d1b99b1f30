/*
 * Defines an empty message that, on the server, removes each of the six KEYS from the held gun's
 * TrashCannonConfig compound through ModNetwork.changeGun. This leaves the compound present but
 * empty.
 */
package com.example.trashcannon.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: drops the held gun's own filter values, so it falls back to the global ones. */
public record ResetPickupFiltersPacket() {
    /**
     * This list must name every key the per-gun packets write, because any key left out would
     * survive a reset. After a reset, the tests print TrashCannonConfig={}.
     */
    private static final List<String> KEYS = List.of("pickupFilters", "pickupFilterEnabled", "filterInvert",
            "suckFilterApplies", "suckItems", "suckBlocks");

    public ResetPickupFiltersPacket(FriendlyByteBuf buf) {
        this();
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ModNetwork.changeGun(ctx, config -> KEYS.forEach(config::m_128473_));
    }
}
