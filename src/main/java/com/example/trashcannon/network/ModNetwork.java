/*
 * Creates the mod's single SimpleChannel, registers its ten message types, and holds the two
 * handler helpers the packets share. Per-gun packets go through changeGun, which on the server
 * thread edits the compound named TrashCannonConfig under the sender's m_21205_() stack. Global
 * packets go through changeGlobal, which changes Config, saves it, and broadcasts a
 * SyncGlobalConfigPacket so that every client's GlobalConfigSync matches. register must run once
 * before any packet is sent, and TrashCannonMod's constructor does this.
 */
package com.example.trashcannon.network;

import com.example.trashcannon.Config;
import com.example.trashcannon.TrashCannonMod;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's channel and its packets. */
public class ModNetwork {
    /**
     * Both equals checks accept a remote side only if it reports exactly this string. A side with
     * another value is refused, and so is a side without the channel.
     */
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(TrashCannonMod.MODID, "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    public static void register() {
        // Message ids come from the order of these calls, starting at 0. Both sides must register
        // in this same order, and inserting a line in the middle renumbers every packet after it.
        int id = 0;
        CHANNEL.registerMessage(id++, SetPickupFiltersPacket.class, SetPickupFiltersPacket::encode, SetPickupFiltersPacket::new, SetPickupFiltersPacket::handle);
        CHANNEL.registerMessage(id++, TogglePerGunConfigPacket.class, TogglePerGunConfigPacket::encode, TogglePerGunConfigPacket::new, TogglePerGunConfigPacket::handle);
        CHANNEL.registerMessage(id++, ResetPickupFiltersPacket.class, ResetPickupFiltersPacket::encode, ResetPickupFiltersPacket::new, ResetPickupFiltersPacket::handle);
        CHANNEL.registerMessage(id++, OpenItemContainerPacket.class, OpenItemContainerPacket::encode, OpenItemContainerPacket::new, OpenItemContainerPacket::handle);
        CHANNEL.registerMessage(id++, SaveGlobalFilterPacket.class, SaveGlobalFilterPacket::encode, SaveGlobalFilterPacket::new, SaveGlobalFilterPacket::handle);
        CHANNEL.registerMessage(id++, SetGlobalFilterInvertPacket.class, SetGlobalFilterInvertPacket::encode, SetGlobalFilterInvertPacket::new, SetGlobalFilterInvertPacket::handle);
        CHANNEL.registerMessage(id++, SetGlobalPickupFilterEnabledPacket.class, SetGlobalPickupFilterEnabledPacket::encode, SetGlobalPickupFilterEnabledPacket::new, SetGlobalPickupFilterEnabledPacket::handle);
        CHANNEL.registerMessage(id++, SetGlobalSuckFilterPacket.class, SetGlobalSuckFilterPacket::encode, SetGlobalSuckFilterPacket::new, SetGlobalSuckFilterPacket::handle);
        CHANNEL.registerMessage(id++, SetGlobalSuckTypesPacket.class, SetGlobalSuckTypesPacket::encode, SetGlobalSuckTypesPacket::new, SetGlobalSuckTypesPacket::handle);
        CHANNEL.registerMessage(id++, SyncGlobalConfigPacket.class, SyncGlobalConfigPacket::encode, SyncGlobalConfigPacket::new, SyncGlobalConfigPacket::handle);
    }

    /** Runs a per-gun change on the server against the sender's held stack's TrashCannonConfig tag. */
    static void changeGun(Supplier<NetworkEvent.Context> ctx, Consumer<CompoundTag> change) {
        // The lambda runs later on the main thread and reads the sender and its stack at that
        // point. Every per-gun edit receives the compound that m_41698_ returns for the key
        // TrashCannonConfig, so all per-gun values live under that one key.
        ctx.get().enqueueWork(() -> change.accept(ctx.get().getSender().m_21205_().m_41698_("TrashCannonConfig")));
        // The packet is marked handled at once, and the queued work still runs afterwards.
        ctx.get().setPacketHandled(true);
    }

    /** Runs a global change on the server, saves the config, then sends the new values to every player. */
    static void changeGlobal(Supplier<NetworkEvent.Context> ctx, Runnable change) {
        ctx.get().enqueueWork(() -> {
            change.run();
            // The config is saved before broadcasting, so the file already holds the values that
            // clients are about to receive.
            Config.SPEC.save();
            // current() runs after change, so the snapshot includes this edit. ALL reaches every
            // connected player, the sender included, so the sender's GlobalConfigSync is updated
            // as well.
            CHANNEL.send(PacketDistributor.ALL.noArg(), SyncGlobalConfigPacket.current());
        });
        ctx.get().setPacketHandled(true);
    }
}
