/*
 * Sets up the client side and is called once from TrashCannonMod. init registers an instance for
 * the mod-bus key event, the class for the game-bus tick event, and a factory through which the
 * Mods list opens TrashCannonGlobalConfigScreen. On every client tick, onClientTick drains the
 * presses that OPEN_FILTER has counted and opens TrashCannonFilterScreen, but only while f_91074_
 * is set and its m_21205_() is not m_41619_().
 */
package com.example.trashcannon.client;

import com.example.trashcannon.client.gui.TrashCannonFilterScreen;
import com.example.trashcannon.client.gui.TrashCannonGlobalConfigScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;

/** Client-only parts: the key that opens the held gun's filter, and the Mods list's config screen. */
public class ClientSetup {
    // 71 = G
    public static final KeyMapping OPEN_FILTER = new KeyMapping("key.trashcannon.open_filter", 71, "key.categories.trashcannon");

    public static void init(IEventBus modBus) {
        // The instance listens on the mod bus, the class's static method on the game bus.
        modBus.register(new ClientSetup());
        MinecraftForge.EVENT_BUS.register(ClientSetup.class);
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((minecraft, parent) -> new TrashCannonGlobalConfigScreen()));
    }

    @SubscribeEvent
    public void onRegisterKeys(RegisterKeyMappingsEvent event) {
        // Without this registration the mapping is never added to the key registration event.
        event.register(OPEN_FILTER);
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The loop runs until m_90859_ returns false, which uses up every press counted since the
        // last tick. A press made while the check below fails is therefore dropped instead of
        // firing later, and two presses in one tick open the screen twice.
        while (OPEN_FILTER.m_90859_()) {
            if (minecraft.f_91074_ != null && !minecraft.f_91074_.m_21205_().m_41619_()) {
                minecraft.m_91152_(new TrashCannonFilterScreen());
            }
        }
    }
}
