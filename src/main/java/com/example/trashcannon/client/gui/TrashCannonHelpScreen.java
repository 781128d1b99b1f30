/*
 * Shows a scrollable help page made from translation keys. The constructor fills lines with one
 * entry per key, each tagged with a LineType that picks indent and colour. m_7856_ word-wraps
 * every entry to measure the total height and set maxScroll. The render method wraps again each
 * frame, draws the rows that overlap the content band and a scroll bar, and m_6050_ moves
 * scrollOffset by wheel input. Measuring and drawing use the same content width, row height and 4
 * px gap after section headers, so maxScroll matches what is drawn.
 */
package com.example.trashcannon.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * A scrollable panel explaining the trash cannon to players: the cycle of use,
 * the features, the filter, the commands and config, and some notes.
 *
 * The text is hand-wrapped by font width here and drawn line by line, with
 * content padded clear of the scroll bar on the right.
 */
public class TrashCannonHelpScreen extends Screen {
    /**
     * Height of each wrapped row; the visible band runs from CONTENT_TOP down to the screen height
     * minus CONTENT_BOTTOM_PAD.
     */
    private static final int LINE_HEIGHT = 10;
    private static final int MARGIN_X = 18;
    private static final int CONTENT_TOP = 26;
    private static final int CONTENT_BOTTOM_PAD = 20;

    private enum LineType { SECTION, BODY, BULLET, NOTE, CMD }
    private record HelpLine(LineType type, Component text) {}

    /**
     * Display order is the order of calls in build.
     */
    private final List<HelpLine> lines = new ArrayList<>();
    /**
     * Pixels scrolled from the top; reset to 0 whenever m_7856_ runs.
     */
    private int scrollOffset = 0;
    private int maxScroll = 0;

    public TrashCannonHelpScreen() {
        super(Component.m_237115_("help.trashcannon.title"));
        build();
    }

    private void build() {
        section("help.trashcannon.intro_section");
        body("help.trashcannon.intro");

        section("help.trashcannon.use_section");
        body("help.trashcannon.use_1");
        body("help.trashcannon.use_2");
        body("help.trashcannon.use_3");
        body("help.trashcannon.use_4");
        body("help.trashcannon.use_5");
        body("help.trashcannon.use_6");
        body("help.trashcannon.use_7");

        section("help.trashcannon.features_section");
        bullet("help.trashcannon.feat_suck");
        bullet("help.trashcannon.feat_throwable");
        bullet("help.trashcannon.feat_break");
        bullet("help.trashcannon.feat_place");
        bullet("help.trashcannon.feat_feed");
        bullet("help.trashcannon.feat_interact");
        bullet("help.trashcannon.feat_special");
        bullet("help.trashcannon.feat_tool");
        bullet("help.trashcannon.feat_hook");
        bullet("help.trashcannon.feat_tnt");

        section("help.trashcannon.filter_section");
        bullet("help.trashcannon.filter_1");
        bullet("help.trashcannon.filter_2");
        bullet("help.trashcannon.filter_3");
        bullet("help.trashcannon.filter_4");
        bullet("help.trashcannon.filter_5");
        bullet("help.trashcannon.filter_6");

        section("help.trashcannon.config_section");
        cmd("help.trashcannon.cfg_1");
        cmd("help.trashcannon.cfg_2");
        body("help.trashcannon.cfg_3");
        body("help.trashcannon.cfg_4");
        body("help.trashcannon.cfg_5");

        section("help.trashcannon.notes_section");
        note("help.trashcannon.note_1");
        note("help.trashcannon.note_2");
        note("help.trashcannon.note_3");
        note("help.trashcannon.note_4");
        note("help.trashcannon.note_5");
    }

    private void section(String k) {
        lines.add(new HelpLine(LineType.SECTION, Component.m_237115_(k)));
    }

    private void body(String k) {
        lines.add(new HelpLine(LineType.BODY, Component.m_237115_(k)));
    }

    private void bullet(String k) {
        lines.add(new HelpLine(LineType.BULLET, Component.m_237115_(k)));
    }

    private void note(String k) {
        lines.add(new HelpLine(LineType.NOTE, Component.m_237115_(k)));
    }

    private void cmd(String k) {
        lines.add(new HelpLine(LineType.CMD, Component.m_237115_(k)));
    }

    @Override
    protected void m_7856_() {
        scrollOffset = 0;
        // 10 px beyond the side margins is kept clear for the scroll bar, e.g. width 320 gives 320
        // - 36 - 10 = 274, and indented lines wrap at 264.
        int contentWidth = this.f_96543_ - MARGIN_X * 2 - 10;
        int total = 0;
        for (HelpLine line : lines) {
            int indent = indentFor(line.type());
            // Each entry counts at least one row; section headers add the same 4 px the render
            // loop adds.
            total += Math.max(1, wrap(line.text(), contentWidth - indent).size()) * LINE_HEIGHT;
            if (line.type() == LineType.SECTION) total += 4;
        }
        int viewport = this.f_96544_ - CONTENT_TOP - CONTENT_BOTTOM_PAD;
        // E.g. a total of 500 on a 240 px screen gives a viewport of 194 and maxScroll 306;
        // content that fits gives 0 and disables scrolling.
        maxScroll = Math.max(0, total - viewport);
    }

    private int indentFor(LineType type) {
        // Bullets, notes and commands share a 10 px indent; sections and body text start at the
        // margin.
        return (type == LineType.BULLET || type == LineType.NOTE || type == LineType.CMD) ? 10 : 0;
    }

    private int colorFor(LineType type) {
        return switch (type) {
            case SECTION -> 0xFFFF55;
            case BODY, BULLET -> 0xFFFFFF;
            case NOTE -> 0xFFAA00;
            case CMD -> 0x55FFFF;
        };
    }

    /** Word-wraps {@code text} to {@code maxWidth} px. */
    private List<Component> wrap(Component text, int maxWidth) {
        // Empty text still yields one empty row, so the entry keeps its height.
        List<Component> out = new ArrayList<>();
        String s = text.getString();
        if (s.isEmpty()) {
            out.add(Component.m_237113_(""));
            return out;
        }
        StringBuilder line = new StringBuilder();
        int lastSpace = -1;
        // Characters are appended one at a time and the line is re-measured after each; when it
        // grows past maxWidth it is cut. E.g. if "the quick" fits but "the quick b" does not, the
        // cut falls at the space (index 9), "the quick" is emitted, and " b" continues on the next
        // row with the space at its front.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            line.append(c);
            if (c == ' ') lastSpace = line.length() - 1;
            if (this.f_96547_.m_92895_(line.toString()) > maxWidth) {
                // A space at index 0 is not used as a cut point, which stops a leading space from
                // producing an empty row. With no usable space, the cut falls just before the
                // character that overflowed, and that character moves to the next row.
                int cut = (lastSpace > 0) ? lastSpace : (line.length() - 1);
                if (cut <= 0) cut = line.length() - 1;
                out.add(Component.m_237113_(line.substring(0, cut)));
                line.delete(0, cut);
                lastSpace = -1;
            }
        }
        if (line.length() > 0) out.add(Component.m_237113_(line.toString()));
        return out;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);

        int contentTop = CONTENT_TOP;
        int contentBottom = this.f_96544_ - CONTENT_BOTTOM_PAD;
        int x = MARGIN_X;
        // Rows start above the band by scrollOffset; y advances for every row, drawn or not, so
        // positions stay consistent.
        int y = contentTop - scrollOffset;
        int contentWidth = this.f_96543_ - MARGIN_X * 2 - 10;

        for (HelpLine line : lines) {
            int indent = indentFor(line.type());
            int color = colorFor(line.type());
            List<Component> wrapped = wrap(line.text(), contentWidth - indent);
            for (Component part : wrapped) {
                // A row partly above the top edge still draws, since only y + LINE_HEIGHT has to
                // pass the top.
                if (y + LINE_HEIGHT > contentTop && y < contentBottom) {
                    // Only the entry's first row gets the bullet; later rows line up under its text.
                    if (line.type() == LineType.BULLET && part == wrapped.get(0)) {
                        graphics.m_280430_(this.f_96547_,
                                Component.m_237113_("\u2022 ").m_7220_(part),
                                x + indent, y, color);
                    } else if (line.type() == LineType.BULLET) {
                        // Continuation rows of a bullet are shifted by the width of "• " so they
                        // line up with the first row's text.
                        graphics.m_280430_(this.f_96547_, part, x + indent + this.f_96547_.m_92895_("\u2022 "), y, color);
                    } else {
                        graphics.m_280430_(this.f_96547_, part, x + indent, y, color);
                    }
                }
                y += LINE_HEIGHT;
            }
            if (line.type() == LineType.SECTION) y += 4;
        }

        if (maxScroll > 0) {
            int trackX = this.f_96543_ - 7;
            int trackH = contentBottom - contentTop;
            // Thumb height scales with the visible share of the content, with a floor of 20. E.g.
            // trackH 194 and maxScroll 306: 194 × 194 / 500 = 75. Halfway scrolled, the thumb sits
            // at 26 + (119 × 0.5 → 59) = 85.
            int thumbH = Math.max(20, trackH * trackH / Math.max(1, trackH + maxScroll));
            int thumbY = contentTop + (int) ((trackH - thumbH) * ((double) scrollOffset / maxScroll));
            graphics.m_280509_(trackX, contentTop, trackX + 3, contentBottom, 0x40_00_00_00);
            graphics.m_280509_(trackX, thumbY, trackX + 3, thumbY + thumbH, 0xCC_FF_FF_FF);
        }

        graphics.m_280653_(this.f_96547_,
                Component.m_237115_("help.trashcannon.scroll_hint"),
                this.f_96543_ / 2, this.f_96544_ - 10, 0x808080);

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Content that fits needs no scrolling, so the event goes straight to the default
        // handling.
        if (maxScroll <= 0) return super.m_6050_(mouseX, mouseY, delta);
        int old = scrollOffset;
        // Each wheel unit moves 8 px, and a positive delta lowers the offset, scrolling toward the
        // top; the result goes through Mth.m_14045_ with 0 and maxScroll.
        scrollOffset = Mth.m_14045_(scrollOffset - (int) Math.round(delta * 8.0), 0, maxScroll);
        // Reports the event as handled when the offset moved; otherwise the default handling
        // decides.
        return scrollOffset != old || super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
