/*
 * Carries an ordered string list, which the server stores as Config.PICKUP_FILTERS through
 * ModNetwork.changeGlobal. That helper then saves the config and broadcasts the new values.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: the global pickup filter list, in order. */
public record SaveGlobalFilterPacket(List<String> filters) {
    public SaveGlobalFilterPacket(FriendlyByteBuf buf) {
        // Decoding must read exactly what encode writes, with the list elements in the same order,
        // or the stored list comes out shifted.
        this(buf.m_236845_(FriendlyByteBuf::m_130277_));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(filters, FriendlyByteBuf::m_130070_);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ModNetwork.changeGlobal(ctx, () -> Config.PICKUP_FILTERS.set(filters));
    }
}
