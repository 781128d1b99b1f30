/*
 * Carries two booleans, which the server stores as Config.SUCK_ITEMS and Config.SUCK_BLOCKS in one
 * changeGlobal call.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: whether the global suck filter takes items, and whether it takes blocks. */
public record SetGlobalSuckTypesPacket(boolean items, boolean blocks) {
    public SetGlobalSuckTypesPacket(FriendlyByteBuf buf) {
        // items is read first because encode writes it first, and swapping either side would swap
        // the two flags.
        this(buf.readBoolean(), buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeBoolean(items);
        buf.writeBoolean(blocks);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Both flags change inside one queued task, so the single save and the single sync that
        // follow carry both values.
        ModNetwork.changeGlobal(ctx, () -> {
            Config.SUCK_ITEMS.set(items);
            Config.SUCK_BLOCKS.set(blocks);
        });
    }
}
