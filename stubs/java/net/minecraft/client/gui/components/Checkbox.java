// Stand-in for Minecraft's checkbox: draws [x] or [ ] and its label, and toggles when pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Checkbox extends AbstractWidget {
    private boolean selected;

    public Checkbox(int x, int y, int width, int height, Component message, boolean selected) {
        super(x, y, width, height, message);
        this.selected = selected;
    }

    public boolean m_93840_() {
        return selected;
    }

    public void m_5691_() {
        selected = !selected;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        m_5691_();
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Drawn as text with an inactive suffix; Minecraft's checkbox draws a box texture.
        String text = (selected ? "[x] " : "[ ] ") + message.getString() + (f_93623_ ? "" : " (inactive)");
        graphics.m_280430_(new Font(), Component.m_237113_(text), m_252754_(), m_252907_() + 6, 0xE0E0E0);
    }
}
