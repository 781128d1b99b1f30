/*
 * Builds a screen with three buttons, added in m_7856_. Two 200-wide buttons at y 50 and 74 switch
 * to the global filter screen or the help screen, and a 100-wide Done button near the bottom calls
 * m_7379_. m_88315_ draws the background, centres the title at y 8, and then lets Screen draw the
 * buttons.
 */
package com.example.trashcannon.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * The Mods list's config screen: opens the global filter and the help, and Done closes it.
 */
public class TrashCannonGlobalConfigScreen extends Screen {

    public TrashCannonGlobalConfigScreen() {
        super(Component.m_237115_("gui.trashcannon.config_title"));
    }

    @Override
    protected void m_7856_() {
        // All buttons centre on cx. With a 427 px wide screen, cx is 213, so the wide buttons span
        // x 113 to 313.
        int cx = this.f_96543_ / 2;
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.trashcannon.global_filter"),
                        btn -> this.f_96541_.m_91152_(new TrashCannonGlobalFilterScreen()))
                .m_252987_(cx - 100, 50, 200, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.trashcannon.help"),
                        btn -> this.f_96541_.m_91152_(new TrashCannonHelpScreen()))
                .m_252987_(cx - 100, 74, 200, 20).m_253136_());
        // The Done button's y is measured from f_96544_, so it follows the screen height: a height
        // of 240 gives y 212.
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), btn -> this.m_7379_())
                .m_252987_(cx - 50, this.f_96544_ - 28, 100, 20).m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // The background is drawn first so that the title and buttons drawn after it stay on top.
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
