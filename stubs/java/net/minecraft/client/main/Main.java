// Stand-in host for the game: runs the mod as client and server in one process and takes commands on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;

public class Main {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final ServerPlayer SERVER_PLAYER = new ServerPlayer();
    private static final RegisterKeyMappingsEvent KEYS = new RegisterKeyMappingsEvent();
    private static GuiGraphics drawn = new GuiGraphics();

    /**
     * Unlike Minecraft's entry point, which parses launch options and starts the game, this builds
     * the mod class named in args[0], loads the minecraft and mod lang files, posts key
     * registration and logs one player in. It then prints the state, runs each standard-input line
     * as a command and prints the state again, turning a runtime failure into an error line.
     */
    public static void main(String[] args) throws Exception {
        Class<?> mod = Class.forName(args[0]);
        mod.getConstructor().newInstance();
        Component.load("minecraft");
        Component.load(mod.getAnnotation(Mod.class).value());
        FMLJavaModLoadingContext.get().getModEventBus().post(KEYS);
        MC.f_91074_ = new LocalPlayer();
        SimpleChannel.connected = SERVER_PLAYER;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(SERVER_PLAYER));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            System.out.println("> " + line);
            try {
                run(line.trim().split(" ", 2));
            } catch (RuntimeException e) {
                System.out.println("error " + e);
            }
            print();
        }
    }

    private static void run(String[] command) throws Exception {
        String arg = command.length > 1 ? command[1] : "";
        String[] args = arg.split(" ");
        Screen screen = MC.f_91080_;
        switch (command[0]) {
            case "config" -> MC.m_91152_(((ConfigScreenHandler.ConfigScreenFactory) ModLoadingContext.get().extensions
                    .get(ConfigScreenHandler.ConfigScreenFactory.class).get()).screenFunction().apply(MC, screen));
            case "hold" -> MC.f_91074_.mainHand = SERVER_PLAYER.mainHand = new ItemStack(item(arg));
            case "key" -> {
                int key = Integer.parseInt(arg);
                if (screen != null) {
                    screen.m_7933_(key, 0, 0);
                } else if (key == 256 && SERVER_PLAYER.f_36096_ != null) {
                    SERVER_PLAYER.f_36096_ = null;
                } else {
                    for (KeyMapping mapping : KEYS.mappings) {
                        mapping.clicks += mapping.key == key ? 1 : 0;
                    }
                }
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
            }
            case "click" -> {
                GuiGraphics.Text at = arg.matches("\\d+ \\d+") ? new GuiGraphics.Text(arg, Integer.parseInt(args[0]),
                        Integer.parseInt(args[1])) : drawn.texts.stream().filter(t -> t.text().contains(arg)).findFirst().orElseThrow();
                screen.m_6375_(at.x(), at.y(), 0);
            }
            case "type" -> arg.chars().forEach(c -> screen.m_5534_((char) c, 0));
            case "scroll" -> screen.m_6050_(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
            case "resize" -> screen.m_6575_(MC, Integer.parseInt(args[0]), Integer.parseInt(args[1]));
            case "put" -> ((ChestMenu) SERVER_PLAYER.f_36096_).m_39261_().m_6836_(Integer.parseInt(args[0]), new ItemStack(item(args[1])));
            default -> System.out.println("commands: config, hold ID, key N, click X Y, click TEXT, type TEXT, scroll X Y DELTA, resize W H, put SLOT ID");
        }
    }

    private static net.minecraft.world.item.Item item(String id) {
        return BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(id));
    }

    private static void print() {
        Screen screen = MC.f_91080_;
        drawn = new GuiGraphics();
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            screen.m_88315_(drawn, 0, 0, 0);
            drawn.lines.forEach(line -> System.out.println("  " + line));
        }
        System.out.println("held " + SERVER_PLAYER.m_21205_());
        String menu = "none";
        if (SERVER_PLAYER.f_36096_ instanceof ChestMenu chest) {
            Container items = chest.m_39261_();
            List<String> slots = new ArrayList<>();
            for (int i = 0; i < items.m_6643_(); i++) {
                slots.add(items.m_8020_(i).m_41619_() ? "-" : items.m_8020_(i).toString());
            }
            menu = String.join(" ", slots);
        }
        System.out.println("menu " + menu);
        System.out.println("config " + ModLoadingContext.get().configs);
    }
}
