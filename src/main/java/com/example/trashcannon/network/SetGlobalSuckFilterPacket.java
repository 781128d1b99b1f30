/*
 * Carries one boolean, which the server stores as Config.SUCK_FILTER_APPLIES through changeGlobal.
 * That helper saves the config and resyncs all clients.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: whether the global filter also applies to sucking. */
public record SetGlobalSuckFilterPacket(boolean applies) {
    public SetGlobalSuckFilterPacket(FriendlyByteBuf buf) {
        this(buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(applies);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Setting this to false leaves SUCK_ITEMS and SUCK_BLOCKS untouched. In the tests, those
        // two are cleared by a separate SetGlobalSuckTypesPacket.
        ModNetwork.changeGlobal(ctx, () -> Config.SUCK_FILTER_APPLIES.set(applies));
    }
}
