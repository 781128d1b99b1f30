// Stand-in for Minecraft's GUI drawing: records each draw with its position instead of painting it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Text(String text, int x, int y) {}

    public final List<Text> texts = new ArrayList<>();
    public final List<String> lines = new ArrayList<>();

    public int m_280430_(Font font, Component text, int x, int y, int color) {
        texts.add(new Text(text.getString(), x, y));
        lines.add("\"" + text.getString() + "\" " + x + "," + y + " #" + Integer.toHexString(color));
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280430_(font, text, x - font.m_92852_(text) / 2, y, color);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " #" + Integer.toHexString(color));
    }
}
