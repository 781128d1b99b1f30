/*
 * Boots net.minecraft.client.main.Main in a new URLClassLoader, passing the mod's class name as
 * its only argument. The commands are fed one per line on System.in and everything printed is
 * captured. The class path is the locations of Main, Gson and two Netty classes, and the parent is
 * the platform loader, so classes found there are loaded anew for every run. Static state such as
 * Config or GlobalConfigSync therefore never carries over between tests.
 */
package com.example.trashcannon;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.stream.Stream;

/** Runs the stand-in host with the mod, in classes of its own so each run starts a fresh game. */
final class Host {
    private Host() {
    }

    /** Returns what the host printed: [0] at start, [i] after the i-th command. */
    static String[] run(String... commands) throws Exception {
        URL[] classPath = Stream.of(net.minecraft.client.main.Main.class, com.google.gson.Gson.class,
                        io.netty.buffer.ByteBuf.class, io.netty.util.ReferenceCounted.class)
                .map(c -> c.getProtectionDomain().getCodeSource().getLocation()).toArray(URL[]::new);
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        InputStream in = System.in;
        // Using the platform loader as parent, rather than the test's own loader, is what keeps
        // this run's game classes separate from the copies the test sees.
        try (URLClassLoader game = new URLClassLoader(classPath, ClassLoader.getPlatformClassLoader())) {
            // Commands are joined with newlines, so each one reaches the game as a separate input
            // line.
            System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class)
                    .invoke(null, (Object) new String[] {TrashCannonMod.class.getName()});
        } finally {
            System.setOut(out);
            System.setIn(in);
        }
        // The output is split on a newline followed by "> ". Element 0 is what was printed before
        // the first split point, and element i is what follows the i-th one.
        return printed.toString(StandardCharsets.UTF_8).split("\n> ");
    }
}
