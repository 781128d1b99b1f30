/*
 * Carries one boolean, which the server stores as Config.PICKUP_FILTER_ENABLED through
 * changeGlobal. That helper then saves the config and sends the new snapshot to every client.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: whether the global pickup filter is on. */
public record SetGlobalPickupFilterEnabledPacket(boolean enabled) {
    public SetGlobalPickupFilterEnabledPacket(FriendlyByteBuf buf) {
        this(buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(enabled);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Only this flag changes, while the filter list and the other flags keep their saved
        // values.
        ModNetwork.changeGlobal(ctx, () -> Config.PICKUP_FILTER_ENABLED.set(enabled));
    }
}
