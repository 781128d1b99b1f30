/*
 * Serves as the mod's entry point. The constructor registers the common config, the packet channel
 * and this instance's login handler, and on the client only it also calls ClientSetup. When a
 * player logs in on the server, the handler sends that player a snapshot of the current global
 * values, so the client's copy matches the server before any screen reads it.
 */
package com.example.trashcannon;

import com.example.trashcannon.client.ClientSetup;
import com.example.trashcannon.network.ModNetwork;
import com.example.trashcannon.network.SyncGlobalConfigPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.PacketDistributor;

@Mod(TrashCannonMod.MODID)
public class TrashCannonMod {
    public static final String MODID = "trashcannon";

    public TrashCannonMod() {
        // Registering here ties SPEC to a common config file, and the global packets later call
        // save on that same spec.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModNetwork.register();
        MinecraftForge.EVENT_BUS.register(this);
        // ClientSetup refers to client-only screen and key classes, so it runs only when the dist
        // is the client.
        if (FMLEnvironment.dist.isClient()) {
            ClientSetup.init(FMLJavaModLoadingContext.get().getModEventBus());
        }
    }

    /** A player who logs in gets the global filter values that the screens start from. */
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern binding gives the ServerPlayer that PacketDistributor.PLAYER needs as its
        // target.
        if (event.getEntity() instanceof ServerPlayer player) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), SyncGlobalConfigPacket.current());
        }
    }
}
