/*
 * Holds a snapshot of the six global values. current() reads them from Config on the server,
 * encode writes the list and then five booleans, and the buffer constructor reads them back in the
 * same order. handle copies every field into GlobalConfigSync on the client's main thread. The
 * server sends this packet to one player at login and to everyone after each global change.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;
import com.example.trashcannon.client.GlobalConfigSync;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Server to client: the six global filter values, copied into GlobalConfigSync. */
public record SyncGlobalConfigPacket(List<String> pickupFilters, boolean pickupFilterEnabled, boolean filterInvert,
                                     boolean suckFilterApplies, boolean suckItems, boolean suckBlocks) {
    public SyncGlobalConfigPacket(FriendlyByteBuf buf) {
        // The five booleans are read in record order, so encode must write them in exactly that
        // order or a value lands in the wrong field.
        this(buf.m_236845_(FriendlyByteBuf::m_130277_), buf.readBoolean(), buf.readBoolean(), buf.readBoolean(),
                buf.readBoolean(), buf.readBoolean());
    }

    public static SyncGlobalConfigPacket current() {
        // List.copyOf takes an unmodifiable copy, so the packet keeps the values of this moment
        // even if the config list changes before encoding.
        return new SyncGlobalConfigPacket(List.copyOf(Config.PICKUP_FILTERS.get()), Config.PICKUP_FILTER_ENABLED.get(),
                Config.FILTER_INVERT.get(), Config.SUCK_FILTER_APPLIES.get(), Config.SUCK_ITEMS.get(), Config.SUCK_BLOCKS.get());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(pickupFilters, FriendlyByteBuf::m_130070_);
        buf.writeBoolean(pickupFilterEnabled);
        buf.writeBoolean(filterInvert);
        buf.writeBoolean(suckFilterApplies);
        buf.writeBoolean(suckItems);
        buf.writeBoolean(suckBlocks);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than assigned here, so the statics change on the main thread
        // instead of the network thread.
        ctx.get().enqueueWork(() -> {
            GlobalConfigSync.pickupFilters = pickupFilters;
            GlobalConfigSync.pickupFilterEnabled = pickupFilterEnabled;
            GlobalConfigSync.filterInvert = filterInvert;
            GlobalConfigSync.suckFilterApplies = suckFilterApplies;
            GlobalConfigSync.suckItems = suckItems;
            GlobalConfigSync.suckBlocks = suckBlocks;
        });
        ctx.get().setPacketHandled(true);
    }
}
