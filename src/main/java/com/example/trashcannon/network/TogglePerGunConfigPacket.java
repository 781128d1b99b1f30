/*
 * Carries a key string and a boolean. On the server, changeGun stores the boolean under that key
 * in the held gun's TrashCannonConfig compound.
 */
package com.example.trashcannon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: one boolean of the held gun's own config, under its key. */
public record TogglePerGunConfigPacket(String key, boolean value) {
    public TogglePerGunConfigPacket(FriendlyByteBuf buf) {
        this(buf.m_130277_(), buf.readBoolean());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(key);
        buf.writeBoolean(value);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // A stored boolean appears in the tag as 1b or 0b, which is the form the tests match, for
        // example filterInvert=1b.
        ModNetwork.changeGun(ctx, config -> config.m_128379_(key, value));
    }
}
