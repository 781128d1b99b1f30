/*
 * Carries one boolean, which the server stores as Config.FILTER_INVERT through changeGlobal. That
 * helper then saves the config and resyncs every client.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: whether the global pickup filter is inverted. */
public record SetGlobalFilterInvertPacket(boolean invert) {
    public SetGlobalFilterInvertPacket(FriendlyByteBuf buf) {
        this(buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(invert);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Only the invert flag changes here, while the list and the other flags come in their own
        // packets.
        ModNetwork.changeGlobal(ctx, () -> Config.FILTER_INVERT.set(invert));
    }
}
