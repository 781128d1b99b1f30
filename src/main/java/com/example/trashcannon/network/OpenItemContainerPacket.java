/*
 * Defines an empty message whose server handler builds a 27-slot SimpleContainer from the Items
 * list of the sender's m_21205_() stack. The handler adds a listener that writes the container
 * back into that list on every change, then opens a chest menu over the container for the sender.
 */
package com.example.trashcannon.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: opens the held gun's 27-slot item container, stored in its Items list. */
public record OpenItemContainerPacket() {
    public OpenItemContainerPacket(FriendlyByteBuf buf) {
        // The record has no fields, so decoding reads nothing, matching an encode that writes
        // nothing.
        this();
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            ItemStack gun = player.m_21205_();
            SimpleContainer items = new SimpleContainer(27);
            // 10 = compound tag
            items.m_7797_(gun.m_41784_().m_128437_("Items", 10));
            // The listener holds the stack found when the packet was handled, and each change
            // rewrites the whole Items list from m_7927_(). This is how an item put in a slot is
            // still there after the menu closes and reopens, as PerGunFilterTest checks.
            items.m_19164_(container -> gun.m_41784_().m_128365_("Items", items.m_7927_()));
            player.m_5893_(new SimpleMenuProvider((id, inventory, p) -> ChestMenu.m_39237_(id, inventory, items),
                    Component.m_237115_("container.trashcannon.gun")));
        });
        ctx.get().setPacketHandled(true);
    }
}
