// Stand-in for Minecraft's text field: typing and backspace change its value and call the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = s -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        // A value already longer is not cut down, unlike Minecraft's field.
        this.maxLength = maxLength;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    @Override
    public boolean m_5534_(char c, int modifiers) {
        // Appends at the end with no cursor, focus or allowed-character check, unlike Minecraft's
        // field.
        if (value.length() >= maxLength) {
            return false;
        }
        value += c;
        responder.accept(value);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 259 = Backspace
        if (keyCode != 259 || value.isEmpty()) {
            return false;
        }
        value = value.substring(0, value.length() - 1);
        responder.accept(value);
        return true;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.m_280430_(new Font(), Component.m_237113_("[" + value + "]"), m_252754_(), m_252907_() + 6, 0xE0E0E0);
    }
}
