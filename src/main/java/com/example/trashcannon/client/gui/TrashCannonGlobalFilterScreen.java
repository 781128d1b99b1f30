/*
 * Builds a screen for editing the global filter: a search box, two rows of flag checkboxes and a
 * scrolling list with one checkbox per registered item. The local filters list is copied from
 * GlobalConfigSync.pickupFilters at construction and edited in place by item rows or the reset
 * button. After each change the whole list is sent to the server in a SaveGlobalFilterPacket,
 * while each flag checkbox sends its own packet when pressed. FilterList.rebuild reads the search
 * text, onlyAdded and filters, so the search box and list must both exist before it runs. The
 * suck-type boxes are only made active while the suck-filter box is selected.
 */
package com.example.trashcannon.client.gui;

import com.example.trashcannon.Config;
import com.example.trashcannon.client.GlobalConfigSync;
import com.example.trashcannon.network.ModNetwork;
import com.example.trashcannon.network.SaveGlobalFilterPacket;
import com.example.trashcannon.network.SetGlobalFilterInvertPacket;
import com.example.trashcannon.network.SetGlobalPickupFilterEnabledPacket;
import com.example.trashcannon.network.SetGlobalSuckFilterPacket;
import com.example.trashcannon.network.SetGlobalSuckTypesPacket;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Full-screen panel with the global filter options + the searchable item-filter list.
 *
 * Layout (top to bottom):
 *   y=8         title
 *   y=26        search box
 *   y=50        "only added" | "invert" | "pickup filter enabled"
 *   y=74        "suck filter applies" | "suck items" | "suck blocks"   (the last two enabled only when the suck filter applies)
 *   y=98..bot   scrollable item list
 *   y=bottom-28 Back button (centered) + Reset button (left)
 *
 * The "Reset to Default" button restores the boolean flags AND the
 * pickup_filters list to their config defaults and sends them all to the server.
 */
public class TrashCannonGlobalFilterScreen extends Screen {
    /**
     * Item registry ids as strings, in the order they were added. Each row's checkbox reads it for
     * its initial state and edits it directly, so every rebuild shows the latest edits.
     */
    private final List<String> filters = new ArrayList<>();
    private EditBox searchBox;
    private FilterCheckbox onlyAddedCheckbox;
    private FilterCheckbox suckFilterCheckbox;
    private FilterCheckbox suckItemsCheckbox;
    private FilterCheckbox suckBlocksCheckbox;
    private FilterCheckbox filterInvertCheckbox;
    private FilterCheckbox pickupFilterCheckbox;
    private FilterList list;
    /**
     * Held on the screen rather than in the checkbox, and passed in as that checkbox's initial
     * state. While true, FilterList.rebuild keeps only items whose id is already in filters.
     */
    private boolean onlyAdded = false;

    public TrashCannonGlobalFilterScreen() {
        super(Component.m_237115_("gui.trashcannon.filter_global_title"));
        // The screen edits its own list; GlobalConfigSync.pickupFilters is only read here, never
        // written.
        filters.addAll(GlobalConfigSync.pickupFilters);
    }

    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2;

        // Width 240 at cx - 120 centres the box on cx, e.g. a screen width of 400 gives cx 200 and
        // a box spanning x 80 to 320.
        searchBox = new EditBox(this.f_96547_, cx - 120, 26, 240, 20, Component.m_237113_(""));
        searchBox.m_94199_(64);
        // The lambda reads the list field when it fires, so it sees the FilterList that is
        // assigned further down in this method.
        searchBox.m_94151_(s -> list.rebuild(s));
        this.m_7787_(searchBox);

        // Row at y=50: only_added | invert | pickup_enabled
        // Row at y=74: suck_filter | suck_items | suck_blocks
        onlyAddedCheckbox = new FilterCheckbox(cx - 160, 50, 20, 20,
                Component.m_237115_("gui.trashcannon.filter_only_added"), onlyAdded,
                newSelected -> {
                    // The field is set before the rebuild because rebuild reads onlyAdded to
                    // choose which items stay.
                    onlyAdded = newSelected;
                    this.list.rebuild(this.searchBox.m_94155_());
                });
        this.m_142416_(onlyAddedCheckbox);

        // These two boxes sit after label-width-dependent offsets, so they are created through the
        // rebuild helpers that compute x from the font; their starting states come from
        // GlobalConfigSync.
        rebuildInvertCheckbox(GlobalConfigSync.filterInvert);
        rebuildPickupEnabledCheckbox(GlobalConfigSync.pickupFilterEnabled);

        this.rebuildSuckCheckboxes(GlobalConfigSync.suckFilterApplies,
                GlobalConfigSync.suckItems,
                GlobalConfigSync.suckBlocks);
        // Must follow the creation of the suck boxes: a filter box that starts unselected leaves
        // the items and blocks boxes inactive.
        this.updateSuckTypeEnabled();

        // Created after all checkboxes, and registered the same way as the search box; the render
        // method draws both of them itself.
        this.list = new FilterList(this);
        this.m_7787_(this.list);

        // Centred: x = cx - 50 with width 100, 28 px above the screen bottom, which stays below
        // the list's bottom edge at height - 36.
        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("gui.trashcannon.back"),
                        btn -> goBack())
                .m_252987_(cx - 50, this.f_96544_ - 28, 100, 20)
                .m_253136_());

        // Placed at cx - 170, so with width 100 it ends 20 px left of the Back button.
        this.m_142416_(Button.m_253074_(
                        Component.m_237115_("gui.trashcannon.filter_reset_default"),
                        btn -> resetToDefault())
                .m_252987_(cx - 170, this.f_96544_ - 28, 100, 20)
                .m_253136_());

        // First fill of the list, once the search box, the onlyAdded flag and the list all exist.
        this.list.rebuild(this.searchBox.m_94155_());
    }

    /**
     * Shared by the Back button and by key code 256 in m_7933_.
     */
    private void goBack() {
        this.f_96541_.m_91152_(new TrashCannonGlobalConfigScreen());
    }

    private void saveFilters() {
        // Sends the complete current list, not a change, so every save carries the full state.
        ModNetwork.CHANNEL.sendToServer(new SaveGlobalFilterPacket(filters));
    }

    /**
     * Restore the boolean flags AND pickup_filters to the defaults declared in
     * {@link Config}, sending them to the server so server + client both update.
     * The list re-renders from the new local {@link #filters}.
     */
    private void resetToDefault() {
        // Starts empty: if the config default is not a List, filters end up cleared.
        List<String> defaults = new ArrayList<>();
        Object def = Config.PICKUP_FILTERS.getDefault();
        if (def instanceof List<?> list) {
            for (Object o : list) {
                // String.valueOf turns any non-string element into its text form before it is
                // stored as an id.
                defaults.add(String.valueOf(o));
            }
        }
        filters.clear();
        filters.addAll(defaults);
        saveFilters();

        boolean filterDef = Config.SUCK_FILTER_APPLIES.getDefault();
        // Item and block defaults are forced false when the suck-filter default is off, the same
        // rule the toggle handler enforces; e.g. filter false and items true gives itemsDef false.
        boolean itemsDef = filterDef && Config.SUCK_ITEMS.getDefault();
        boolean blocksDef = filterDef && Config.SUCK_BLOCKS.getDefault();
        boolean invertDef = Config.FILTER_INVERT.getDefault();

        // New widgets are built with the default states; creating a FilterCheckbox never calls its
        // callback, so each value is sent explicitly below.
        rebuildSuckCheckboxes(filterDef, itemsDef, blocksDef);
        rebuildInvertCheckbox(invertDef);

        ModNetwork.CHANNEL.sendToServer(new SetGlobalSuckFilterPacket(filterDef));
        ModNetwork.CHANNEL.sendToServer(new SetGlobalSuckTypesPacket(itemsDef, blocksDef));
        ModNetwork.CHANNEL.sendToServer(new SetGlobalFilterInvertPacket(invertDef));
        // Master pickup-filter gate snaps back to its default too.
        rebuildPickupEnabledCheckbox(Config.PICKUP_FILTER_ENABLED.getDefault());
        ModNetwork.CHANNEL.sendToServer(new SetGlobalPickupFilterEnabledPacket(Config.PICKUP_FILTER_ENABLED.getDefault()));
        // Re-checks the items and blocks boxes against the rebuilt filter box so their active
        // state matches the defaults.
        this.updateSuckTypeEnabled();
        // Rows are recreated so their checkboxes read the reset filters; with onlyAdded on, this
        // also changes which items appear.
        this.list.rebuild(this.searchBox.m_94155_());
    }

    /**
     * Destroy + rebuild the "pickup filter enabled" checkbox with a new
     * selected state. Placed after the invert checkbox in the top row.
     */
    private void rebuildPickupEnabledCheckbox(boolean selected) {
        // Removing the old widget first keeps a single pickup checkbox on screen; on the first
        // call the field is null and nothing is removed.
        if (this.pickupFilterCheckbox != null) {
            this.m_169411_(this.pickupFilterCheckbox);
        }
        int cx = this.f_96543_ / 2;
        Component onlyLabel = Component.m_237115_("gui.trashcannon.filter_only_added");
        Component invertLabel = Component.m_237115_("gui.trashcannon.filter_invert");
        // Each earlier box takes 20 px plus its label width plus a 10 px gap. With cx 200, a 60 px
        // "only added" label and a 40 px invert label: 40 + 20 + 60 + 10 + 20 + 40 + 10 = 200.
        int x = cx - 160 + 20 + this.f_96547_.m_92852_(onlyLabel) + 10 + 20 + this.f_96547_.m_92852_(invertLabel) + 10;
        this.pickupFilterCheckbox = new FilterCheckbox(x, 50, 20, 20,
                Component.m_237115_("gui.trashcannon.filter_pickup_enabled"), selected,
                newSelected -> ModNetwork.CHANNEL.sendToServer(new SetGlobalPickupFilterEnabledPacket(newSelected)));
        this.m_142416_(this.pickupFilterCheckbox);
    }

    /**
     * Destroy + rebuild the "invert" checkbox with a new selected state.
     * Placed right after the "only added" checkbox in the top row.
     */
    private void rebuildInvertCheckbox(boolean selected) {
        if (this.filterInvertCheckbox != null) {
            this.m_169411_(this.filterInvertCheckbox);
        }
        int cx = this.f_96543_ / 2;
        Component onlyLabel = Component.m_237115_("gui.trashcannon.filter_only_added");
        // One box and its label past the row start, e.g. cx 200 and a 60 px label gives 40 + 20 +
        // 60 + 10 = 130.
        int x = cx - 160 + 20 + this.f_96547_.m_92852_(onlyLabel) + 10;
        this.filterInvertCheckbox = new FilterCheckbox(x, 50, 20, 20,
                Component.m_237115_("gui.trashcannon.filter_invert"), selected,
                newSelected -> ModNetwork.CHANNEL.sendToServer(new SetGlobalFilterInvertPacket(newSelected)));
        this.m_142416_(this.filterInvertCheckbox);
    }

    /**
     * Lays the three suck boxes left to right at y 74 from cx - 160, advancing x by 20 plus label
     * width plus 10 each time. It also runs from inside the filter box's own callback, which
     * replaces the box being pressed.
     */
    private void rebuildSuckCheckboxes(boolean filter, boolean items, boolean blocks) {
        int x = this.f_96543_ / 2 - 160;
        int y = 74;

        Component filterLabel = Component.m_237115_("gui.trashcannon.suck_filter_applies");
        this.suckFilterCheckbox = rebuildTypeCheckbox(this.suckFilterCheckbox, x, y,
                filterLabel, filter, "suckFilterApplies");
        x += 20 + this.f_96547_.m_92852_(filterLabel) + 10;

        Component itemsLabel = Component.m_237115_("gui.trashcannon.suck_items_only");
        this.suckItemsCheckbox = rebuildTypeCheckbox(this.suckItemsCheckbox, x, y,
                itemsLabel, items, "suckItems");
        x += 20 + this.f_96547_.m_92852_(itemsLabel) + 10;

        Component blocksLabel = Component.m_237115_("gui.trashcannon.suck_blocks_only");
        this.suckBlocksCheckbox = rebuildTypeCheckbox(this.suckBlocksCheckbox, x, y,
                blocksLabel, blocks, "suckBlocks");
    }

    /**
     * configKey selects what the new box's callback does; a key matching no case gives a box that
     * sends nothing.
     */
    private FilterCheckbox rebuildTypeCheckbox(FilterCheckbox current, int x, int y,
                                               Component label, boolean selected,
                                               String configKey) {
        if (current != null) {
            this.m_169411_(current);
        }
        FilterCheckbox box = new FilterCheckbox(x, y, 20, 20, label, selected,
                newSelected -> {
                    switch (configKey) {
                        case "suckFilterApplies" -> {
                            ModNetwork.CHANNEL.sendToServer(new SetGlobalSuckFilterPacket(newSelected));
                            // Switching the filter off also clears both type flags: on screen by
                            // rebuilding all three boxes unselected, and on the server with a
                            // types packet. Switching it on leaves the type flags as they were.
                            if (!newSelected) {
                                rebuildSuckCheckboxes(false, false, false);
                                ModNetwork.CHANNEL.sendToServer(new SetGlobalSuckTypesPacket(false, false));
                            }
                            // Reads the filter box after any rebuild above, so the type boxes
                            // follow the state just chosen.
                            updateSuckTypeEnabled();
                        }
                        case "suckItems", "suckBlocks" -> {
                            // Both states are read so one packet carries items and blocks
                            // together; pressing one box resends the other's unchanged value.
                            boolean items = this.suckItemsCheckbox != null && this.suckItemsCheckbox.m_93840_();
                            boolean blocks = this.suckBlocksCheckbox != null && this.suckBlocksCheckbox.m_93840_();
                            ModNetwork.CHANNEL.sendToServer(new SetGlobalSuckTypesPacket(items, blocks));
                        }
                        default -> {
                        }
                    }
                });
        this.m_142416_(box);
        return box;
    }

    private void updateSuckTypeEnabled() {
        // A missing filter box counts as unselected, which sets f_93623_ false on both type boxes.
        boolean filter = this.suckFilterCheckbox != null && this.suckFilterCheckbox.m_93840_();
        if (this.suckItemsCheckbox != null) {
            this.suckItemsCheckbox.f_93623_ = filter;
        }
        if (this.suckBlocksCheckbox != null) {
            this.suckBlocksCheckbox.f_93623_ = filter;
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        // Title centred at y 8; the search label below is drawn 12 px above the search box.
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
        graphics.m_280430_(this.f_96547_, Component.m_237115_("gui.trashcannon.search"),
                this.searchBox.m_252754_(), this.searchBox.m_252907_() - 12, 0xFFFFFF);
        // The search box and list are drawn here explicitly, before super draws the remaining
        // widgets.
        this.searchBox.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.list.m_88315_(graphics, mouseX, mouseY, partialTick);

        // Shown when no row matched, e.g. onlyAdded on with an empty filters list, or a search
        // that hits no id or name; centred between the list's top and bottom.
        if (this.list.entryCount() == 0) {
            graphics.m_280653_(this.f_96547_,
                    Component.m_237115_("gui.trashcannon.filter_empty"),
                    this.f_96543_ / 2,
                    (this.list.getTop() + this.list.getBottom()) / 2,
                    0x808080);
        }
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Key code 256 opens the config screen and reports the key as handled; every other key
        // goes to the default handling.
        if (keyCode == 256) {
            goBack();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    private class FilterList extends ContainerObjectSelectionList<FilterList.Entry> {
        FilterList(TrashCannonGlobalFilterScreen screen) {
            // Height, top and bottom agree: 98 + (h - 134) = h - 36. For a screen 240 px high the
            // list spans y 98 to 204, 106 px, in rows of 24 px.
            super(screen.f_96541_,
                    screen.f_96543_,
                    screen.f_96544_ - 134, // top at y=98, bottom 36px above the screen bottom
                    98,                    // top
                    screen.f_96544_ - 36,  // bottom (room for bottom Back button)
                    24);                   // entry row height
            this.m_93488_(false);
            this.m_93496_(false);
        }

        /**
         * Clears the entries and walks the whole item registry. An item is kept when the
         * lower-cased query is empty or occurs in the lower-cased id or display name, and, with
         * onlyAdded on, when its id is in filters. Kept items are sorted and added as rows, then
         * scroll resets to the top. E.g. "Stone" becomes "stone" and matches the id
         * minecraft:cobblestone.
         */
        void rebuild(String query) {
            this.m_93516_();
            String q = query.toLowerCase(Locale.ROOT);

            List<Item> items = new ArrayList<>();
            for (Item item : BuiltInRegistries.f_257033_) {
                // Items.f_41852_ is never listed.
                if (item == Items.f_41852_) continue;
                ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
                String idStr = id.toString();
                String name = item.m_7626_(ItemStack.f_41583_).getString();

                if (!q.isEmpty()
                        && !idStr.toLowerCase(Locale.ROOT).contains(q)
                        && !name.toLowerCase(Locale.ROOT).contains(q)) {
                    continue;
                }
                if (onlyAdded && !filters.contains(idStr)) {
                    continue;
                }
                items.add(item);
            }
            // Ordered by the key Item::m_5524_ returns, so row order does not follow registry
            // order.
            items.sort(Comparator.comparing(Item::m_5524_));

            for (Item item : items) {
                this.m_7085_(new Entry(item));
            }
            // Every rebuild, including those from toggles in onlyAdded mode, returns the view to
            // the top.
            this.m_93410_(0.0);
        }

        int entryCount() {
            return this.m_5773_();
        }

        private class Entry extends ContainerObjectSelectionList.Entry<Entry> {
            private final Item item;
            private final ResourceLocation id;
            private final FilterCheckbox checkbox;

            /**
             * Each row builds its checkbox once at 0,0 with a label such as "Stone
             * (minecraft:stone)"; m_6311_ positions it every frame.
             */
            Entry(Item item) {
                this.item = item;
                this.id = BuiltInRegistries.f_257033_.m_7981_(item);
                String idStr = id.toString();
                boolean selected = filters.contains(idStr);
                this.checkbox = new FilterCheckbox(0, 0, 20, 20,
                        Component.m_237113_(item.m_7626_(ItemStack.f_41583_).getString()
                                + " (" + idStr + ")"),
                        selected,
                        newSelected -> {
                            if (newSelected) {
                                // The contains check stops a second press from adding a duplicate
                                // id.
                                if (!filters.contains(idStr)) filters.add(idStr);
                            } else {
                                filters.remove(idStr);
                            }
                            saveFilters();
                            // In onlyAdded mode an unchecked item must disappear, so the list is
                            // rebuilt, which also scrolls back to the top.
                            if (onlyAdded) {
                                list.rebuild(searchBox.m_94155_());
                            }
                        });
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width,
                               int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
                checkbox.m_252865_(left);
                // Centres the 20 px box in the row: a 24 px row gives an offset of 2.
                checkbox.m_253211_(top + (height - 20) / 2);
                checkbox.m_88315_(graphics, mouseX, mouseY, partialTick);
            }

            @Override
            public List<? extends GuiEventListener> m_6702_() {
                // Returning the checkbox is what lets the list pass clicks on this row to it.
                return List.of(checkbox);
            }

            @Override
            public List<? extends NarratableEntry> m_142437_() {
                return List.of(checkbox);
            }
        }
    }

    /**
     * Vanilla {@code Checkbox} that fires {@code onToggle} with the new
     * selected state after each press.
     */
    private class FilterCheckbox extends Checkbox {
        private final Consumer<Boolean> onToggle;

        FilterCheckbox(int x, int y, int width, int height, Component message,
                       boolean selected, Consumer<Boolean> onToggle) {
            super(x, y, width, height, message, selected);
            this.onToggle = onToggle;
        }

        @Override
        public void m_5691_() {
            // The callback runs after super so m_93840_ reports the state produced by this press.
            super.m_5691_();
            this.onToggle.accept(this.m_93840_());
        }
    }
}
