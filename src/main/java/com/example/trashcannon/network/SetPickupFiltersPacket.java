/*
 * Carries an ordered string list. On the server, changeGun replaces the held gun's pickupFilters
 * entry with a ListTag holding one StringTag per id, in the same order.
 */
package com.example.trashcannon.network;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: the held gun's own pickup filter list, in order. */
public record SetPickupFiltersPacket(List<String> filters) {
    public SetPickupFiltersPacket(FriendlyByteBuf buf) {
        this(buf.m_236845_(FriendlyByteBuf::m_130277_));
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_236828_(filters, FriendlyByteBuf::m_130070_);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ModNetwork.changeGun(ctx, config -> {
            // Written even when empty: an empty own list still wins over the global one.
            ListTag list = new ListTag();
            // Order is kept: ids sent as glass then dirt are stored as
            // pickupFilters=["minecraft:glass", "minecraft:dirt"].
            for (String id : filters) {
                list.add(StringTag.m_129297_(id));
            }
            // The new tag replaces any earlier list entirely, so an id missing from filters is
            // dropped from the gun.
            config.m_128365_("pickupFilters", list);
        });
    }
}
