// Stand-in for Minecraft's scrolling list: rows of itemHeight from y0 + 4, 220 wide and centred.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ContainerObjectSelectionList<E extends ContainerObjectSelectionList.Entry<E>> implements GuiEventListener {
    private final List<E> entries = new ArrayList<>();
    private final int width;
    private final int y0;
    private final int y1;
    private final int itemHeight;
    private double scroll;

    public ContainerObjectSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.width = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    /**
     * Both flags are ignored, and no highlight or background is ever drawn, unlike Minecraft's
     * list.
     */
    public void m_93488_(boolean renderSelection) {
    }

    public void m_93496_(boolean renderBackground) {
    }

    public void m_93516_() {
        entries.clear();
    }

    public int m_7085_(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public int m_5773_() {
        return entries.size();
    }

    public void m_93410_(double amount) {
        scroll = Math.max(0, Math.min(amount, entries.size() * itemHeight + 4 - (y1 - y0)));
    }

    public int getTop() {
        return y0;
    }

    public int getBottom() {
        return y1;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < entries.size(); i++) {
            int top = y0 + 4 - (int) scroll + i * itemHeight;
            if (top + itemHeight > y0 && top < y1) {
                // hovered is always false here; Minecraft passes whether the mouse is over that
                // row.
                entries.get(i).m_6311_(graphics, i, top, width / 2 - 110, 220, itemHeight, mouseX, mouseY, false, partialTick);
            }
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The row comes from y alone; Minecraft's list also needs x inside the row and focuses the
        // clicked entry.
        int row = (int) Math.floor((mouseY - y0 - 4 + scroll) / itemHeight);
        if (mouseY < y0 || mouseY >= y1 || row < 0 || row >= entries.size()) {
            return false;
        }
        for (GuiEventListener child : entries.get(row).m_6702_()) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        if (mouseY < y0 || mouseY >= y1) {
            return false;
        }
        m_93410_(scroll - delta * itemHeight / 2);
        return true;
    }

    public abstract static class Entry<E extends Entry<E>> {
        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                                     int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract List<? extends GuiEventListener> m_6702_();

        public abstract List<? extends NarratableEntry> m_142437_();
    }
}
