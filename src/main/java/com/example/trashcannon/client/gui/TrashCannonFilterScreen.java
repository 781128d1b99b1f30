/*
 * Client screen for the held gun's pickup filter and its per-gun switches. Each switch reads its
 * starting value from the main-hand stack's TrashCannonConfig tag, falling back to
 * GlobalConfigSync when the key is absent, and each toggle sends one TogglePerGunConfigPacket.
 * Item rows share the mutable `filters` list with `FilterList.rebuild`: a row edits the list and
 * sends the whole list, and the rebuild reads it for the "only added" view. The reset button sends
 * a reset packet, then reloads every local value from GlobalConfigSync so the screen matches
 * without reopening.
 */
package com.example.trashcannon.client.gui;

import com.example.trashcannon.client.GlobalConfigSync;
import com.example.trashcannon.network.ModNetwork;
import com.example.trashcannon.network.OpenItemContainerPacket;
import com.example.trashcannon.network.ResetPickupFiltersPacket;
import com.example.trashcannon.network.SetPickupFiltersPacket;
import com.example.trashcannon.network.TogglePerGunConfigPacket;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Pickup filter editor. Lists every registered item with a checkbox; the
 * checked registry IDs (e.g. {@code minecraft:cobblestone}) are sent to the
 * server as the held gun's pickup filter list. Starts from the gun's own
 * list, or from the global config when the gun has none.
 */
public class TrashCannonFilterScreen extends Screen {

    /**
     * Working copy of the checked registry IDs. Entry callbacks edit it, `rebuild` reads it, and
     * `saveFilters` sends it whole.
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
     * Kept as a field so the "only added" state survives when m_7856_ runs again and rebuilds the
     * widgets.
     */
    private boolean onlyAdded = false;

    public TrashCannonFilterScreen() {
        super(Component.m_237115_("gui.trashcannon.filter_title"));
        // Prefer the per-gun filter list so each gun keeps its own selection.
        // The gun is read from the player's main hand.
        if (Minecraft.m_91087_().f_91074_ != null) {
            ItemStack stack = Minecraft.m_91087_().f_91074_.m_21205_();
            CompoundTag config = stack.m_41737_("TrashCannonConfig");
            // 9 = list tag, 8 = string tag
            if (config != null && config.m_128425_("pickupFilters", 9)) {
                // A gun whose tag holds an empty list starts empty here; it does not fall back to
                // the global list. With no player, `filters` stays empty.
                ListTag tagList = config.m_128437_("pickupFilters", 8);
                for (int i = 0; i < tagList.size(); i++) {
                    filters.add(tagList.m_128778_(i));
                }
            } else {
                filters.addAll(GlobalConfigSync.pickupFilters);
            }
        }
    }

    @Override
    protected void m_7856_() {
        int cx = this.f_96543_ / 2;

        searchBox = new EditBox(this.f_96547_, cx - 120, 26, 240, 20, Component.m_237113_(""));
        searchBox.m_94199_(64);
        // `list` is still null at this point and is only created further down. The callback relies
        // on not being invoked before then.
        searchBox.m_94151_(s -> list.rebuild(s));
        m_7787_(searchBox);

        onlyAddedCheckbox = new FilterCheckbox(cx - 160, 50, 20, 20,
                Component.m_237115_("gui.trashcannon.filter_only_added"), onlyAdded,
                newSelected -> {
                    onlyAdded = newSelected;
                    list.rebuild(searchBox.m_94155_());
                });
        m_142416_(onlyAddedCheckbox);

        // The two row-one boxes compute their own x from label widths, so the order of these two
        // calls does not change their placement.
        rebuildInvertCheckbox(filterInvertInitial());
        rebuildPickupEnabledCheckbox(pickupFilterInitial());
        rebuildSuckCheckboxes(suckFilterInitial(), suckTypeInitial("suckItems", GlobalConfigSync.suckItems), suckTypeInitial("suckBlocks", GlobalConfigSync.suckBlocks));
        // Must come after all three suck boxes exist, or the items/blocks boxes would keep their
        // default state regardless of the filter box.
        updateSuckTypeEnabled();

        list = new FilterList(this);
        m_7787_(list);

        m_142416_(Button.m_253074_(Component.m_237115_("gui.trashcannon.back"), btn -> goBack())
                .m_252987_(cx - 50, this.f_96544_ - 28, 100, 20).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237115_("gui.trashcannon.filter_reset"), btn -> resetToGlobal())
                .m_252987_(cx - 170, this.f_96544_ - 28, 100, 20).m_253136_());

        // First fill of the list, done only after `list` exists and every setting that `rebuild`
        // reads is in place.
        list.rebuild(searchBox.m_94155_());
    }

    /**
     * Clears the current screen with m_91152_(null), then asks the server to open the item
     * container. Filters need no save here because each toggle was already sent.
     */
    private void goBack() {
        f_96541_.m_91152_(null);
        ModNetwork.CHANNEL.sendToServer(new OpenItemContainerPacket());
    }

    private void saveFilters() {
        ModNetwork.CHANNEL.sendToServer(new SetPickupFiltersPacket(filters));
    }

    private void resetToGlobal() {
        // The server resets its side; the lines below mirror the same globals locally so the boxes
        // show what the server now holds.
        ModNetwork.CHANNEL.sendToServer(new ResetPickupFiltersPacket());
        filters.clear();
        filters.addAll(GlobalConfigSync.pickupFilters);
        boolean filter = GlobalConfigSync.suckFilterApplies;
        // Items and blocks are forced off when the global suck filter is off. For example, filter
        // false and suckItems true yields false, false, false.
        rebuildSuckCheckboxes(filter, filter && GlobalConfigSync.suckItems, filter && GlobalConfigSync.suckBlocks);
        rebuildInvertCheckbox(GlobalConfigSync.filterInvert);
        rebuildPickupEnabledCheckbox(GlobalConfigSync.pickupFilterEnabled);
        updateSuckTypeEnabled();
        list.rebuild(searchBox.m_94155_());
    }

    /**
     * Reads the stack afresh on every call. With no player, the empty stack has no tag, so the
     * global value is returned.
     */
    private boolean pickupFilterInitial() {
        ItemStack stack = Minecraft.m_91087_().f_91074_ != null
                ? Minecraft.m_91087_().f_91074_.m_21205_() : ItemStack.f_41583_;
        CompoundTag config = stack.m_41737_("TrashCannonConfig");
        if (config != null && config.m_128441_("pickupFilterEnabled")) {
            return config.m_128471_("pickupFilterEnabled");
        }
        return GlobalConfigSync.pickupFilterEnabled;
    }

    /**
     * Removes the previous box before adding the new one, so repeated calls during a reset never
     * leave two boxes stacked.
     */
    private void rebuildPickupEnabledCheckbox(boolean selected) {
        if (pickupFilterCheckbox != null) {
            m_169411_(pickupFilterCheckbox);
        }
        int cx = this.f_96543_ / 2;
        Component onlyLabel = Component.m_237115_("gui.trashcannon.filter_only_added");
        Component invertLabel = Component.m_237115_("gui.trashcannon.filter_invert");
        // Placed after the invert box and its label, with 20 px per box and 10 px gaps. For
        // example, with cx 300 and label widths 60 and 40: 140+20+60+10+20+40+10 = 300.
        int x = cx - 160 + 20 + this.f_96547_.m_92852_(onlyLabel) + 10
                + 20 + this.f_96547_.m_92852_(invertLabel) + 10;
        pickupFilterCheckbox = new FilterCheckbox(x, 50, 20, 20,
                Component.m_237115_("gui.trashcannon.filter_pickup_enabled"), selected,
                newSelected -> ModNetwork.CHANNEL.sendToServer(
                        new TogglePerGunConfigPacket("pickupFilterEnabled", newSelected)));
        m_142416_(pickupFilterCheckbox);
    }

    private void rebuildInvertCheckbox(boolean selected) {
        if (filterInvertCheckbox != null) {
            m_169411_(filterInvertCheckbox);
        }
        int cx = this.f_96543_ / 2;
        Component onlyLabel = Component.m_237115_("gui.trashcannon.filter_only_added");
        // Sits just past the "only added" label. For example, with cx 300 and a label 60 px wide:
        // 140+20+60+10 = 230.
        int x = cx - 160 + 20 + this.f_96547_.m_92852_(onlyLabel) + 10;
        filterInvertCheckbox = new FilterCheckbox(x, 50, 20, 20,
                Component.m_237115_("gui.trashcannon.filter_invert"), selected,
                newSelected -> ModNetwork.CHANNEL.sendToServer(
                        new TogglePerGunConfigPacket("filterInvert", newSelected)));
        m_142416_(filterInvertCheckbox);
    }

    /**
     * Shared lookup for the suckItems/suckBlocks keys. The caller supplies the global fallback
     * that is returned when the key is missing.
     */
    private boolean suckTypeInitial(String key, boolean global) {
        ItemStack stack = Minecraft.m_91087_().f_91074_ != null
                ? Minecraft.m_91087_().f_91074_.m_21205_() : ItemStack.f_41583_;
        CompoundTag config = stack.m_41737_("TrashCannonConfig");
        if (config != null && config.m_128441_(key)) {
            return config.m_128471_(key);
        }
        return global;
    }

    private boolean suckFilterInitial() {
        ItemStack stack = Minecraft.m_91087_().f_91074_ != null
                ? Minecraft.m_91087_().f_91074_.m_21205_() : ItemStack.f_41583_;
        CompoundTag config = stack.m_41737_("TrashCannonConfig");
        if (config != null && config.m_128441_("suckFilterApplies")) {
            return config.m_128471_("suckFilterApplies");
        }
        return GlobalConfigSync.suckFilterApplies;
    }

    private boolean filterInvertInitial() {
        ItemStack stack = Minecraft.m_91087_().f_91074_ != null
                ? Minecraft.m_91087_().f_91074_.m_21205_() : ItemStack.f_41583_;
        CompoundTag config = stack.m_41737_("TrashCannonConfig");
        if (config != null && config.m_128441_("filterInvert")) {
            return config.m_128471_("filterInvert");
        }
        return GlobalConfigSync.filterInvert;
    }

    /**
     * Second row at y 74, under the first row at 50. `x` accumulates box width, label width and a
     * 10 px gap per box, so the label widths decide the positions.
     */
    private void rebuildSuckCheckboxes(boolean filter, boolean items, boolean blocks) {
        int y = 74;
        int x = this.f_96543_ / 2 - 160;
        Component filterLabel = Component.m_237115_("gui.trashcannon.suck_filter_applies");
        suckFilterCheckbox = rebuildTypeCheckbox(suckFilterCheckbox, x, y, filterLabel, filter, "suckFilterApplies");
        x += 20 + this.f_96547_.m_92852_(filterLabel) + 10;
        Component itemsLabel = Component.m_237115_("gui.trashcannon.suck_items_only");
        suckItemsCheckbox = rebuildTypeCheckbox(suckItemsCheckbox, x, y, itemsLabel, items, "suckItems");
        x += 20 + this.f_96547_.m_92852_(itemsLabel) + 10;
        Component blocksLabel = Component.m_237115_("gui.trashcannon.suck_blocks_only");
        suckBlocksCheckbox = rebuildTypeCheckbox(suckBlocksCheckbox, x, y, blocksLabel, blocks, "suckBlocks");
    }

    /**
     * Replaces `current` and returns the new box. Callers must store the result, or the next
     * rebuild removes a stale widget and leaves the new one on screen.
     */
    private FilterCheckbox rebuildTypeCheckbox(FilterCheckbox current, int x, int y, Component label, boolean selected, final String configKey) {
        if (current != null) {
            m_169411_(current);
        }
        FilterCheckbox box = new FilterCheckbox(x, y, 20, 20, label, selected,
                newSelected -> {
                    ModNetwork.CHANNEL.sendToServer(new TogglePerGunConfigPacket(configKey, newSelected));
                    // Turning the filter off replaces all three boxes unchecked and sends false
                    // for both type keys, so the server does not keep a type set without the
                    // filter. Turning it on leaves both types unchecked but enables them.
                    if (configKey.equals("suckFilterApplies")) {
                        if (!newSelected) {
                            rebuildSuckCheckboxes(false, false, false);
                            ModNetwork.CHANNEL.sendToServer(new TogglePerGunConfigPacket("suckItems", false));
                            ModNetwork.CHANNEL.sendToServer(new TogglePerGunConfigPacket("suckBlocks", false));
                        }
                        updateSuckTypeEnabled();
                    }
                });
        m_142416_(box);
        return box;
    }

    private void updateSuckTypeEnabled() {
        // Reads the filter box's state the same way the toggle callback does. With no filter box
        // yet, both type boxes are set from false.
        boolean filter = suckFilterCheckbox != null && suckFilterCheckbox.m_93840_();
        if (suckItemsCheckbox != null) {
            suckItemsCheckbox.f_93623_ = filter;
        }
        if (suckBlocksCheckbox != null) {
            suckBlocksCheckbox.f_93623_ = filter;
        }
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);

        graphics.m_280430_(this.f_96547_, Component.m_237115_("gui.trashcannon.search"),
                searchBox.m_252754_(), searchBox.m_252907_() - 12, 0xFFFFFF);
        searchBox.m_88315_(graphics, mouseX, mouseY, partialTick);

        list.m_88315_(graphics, mouseX, mouseY, partialTick);

        // The empty message is centred vertically between the list's top and bottom. This covers a
        // search with no matches and "only added" with an empty filter.
        if (list.entryCount() == 0) {
            graphics.m_280653_(this.f_96547_,
                    Component.m_237115_("gui.trashcannon.filter_empty"),
                    this.f_96543_ / 2, (list.getTop() + list.getBottom()) / 2, 0x808080);
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // 256 = Escape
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

    /**
     * Checkbox that reports each click to a callback after the base class has flipped its state.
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
            // The super call must come first so `m_93840_` already holds the new value passed to
            // `onToggle`.
            super.m_5691_();
            onToggle.accept(m_93840_());
        }
    }

    private class FilterList extends ContainerObjectSelectionList<FilterList.Entry> {

        FilterList(TrashCannonFilterScreen screen) {
            // The height argument, height - 134, equals the span from 98 to height - 36. For
            // example, a 240 px screen gives 106 px, about four 24 px rows.
            super(screen.f_96541_, screen.f_96543_, screen.f_96544_ - 134, 98,
                    screen.f_96544_ - 36, 24);
            // No selection highlight and no list background.
            this.m_93488_(false);
            this.m_93496_(false);
        }

        void rebuild(String query) {
            // Entries are recreated from scratch each time, so each row's checked state is
            // recomputed from `filters`.
            this.m_93516_();
            String q = query.toLowerCase(Locale.ROOT);
            List<Item> items = new ArrayList<>();
            // Every registered item except air.
            for (Item item : BuiltInRegistries.f_257033_) {
                if (item == Items.f_41852_) continue;
                ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(item);
                String idStr = id.toString();
                String name = item.m_7626_(ItemStack.f_41583_).getString();
                // An empty query matches every item. Otherwise the lowercased query must appear in
                // the lowercased ID or display name, so "cobble" matches minecraft:cobblestone.
                if (!q.isEmpty() && !idStr.toLowerCase(Locale.ROOT).contains(q)
                        && !name.toLowerCase(Locale.ROOT).contains(q)) {
                    continue;
                }
                if (onlyAdded && !filters.contains(idStr)) {
                    continue;
                }
                items.add(item);
            }
            // The order comes from each item's m_5524_ string, not from its registry ID or the
            // name shown on the row.
            items.sort(Comparator.comparing(Item::m_5524_));
            for (Item item : items) {
                this.m_7085_(new Entry(item));
            }
            // Back to the top after every rebuild.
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
             * Captures `idStr` once, so the callback adds and removes the same registry ID the row
             * displays.
             */
            Entry(Item item) {
                this.item = item;
                this.id = BuiltInRegistries.f_257033_.m_7981_(item);
                String idStr = id.toString();
                boolean selected = filters.contains(idStr);
                // The checkbox toggles the item in the filter list; its label
                // shows the item name followed by its registry id.
                this.checkbox = new FilterCheckbox(0, 0, 20, 20,
                        Component.m_237113_(item.m_7626_(ItemStack.f_41583_).getString() + " (" + idStr + ")"), selected,
                        newSelected -> {
                            if (newSelected) {
                                // The contains check keeps `filters` free of duplicates; `remove`
                                // drops only the first match, which is enough while no duplicates
                                // exist.
                                if (!filters.contains(idStr)) {
                                    filters.add(idStr);
                                }
                            } else {
                                filters.remove(idStr);
                            }
                            // Sends the whole list on every click, so the server's copy is
                            // replaced rather than patched.
                            saveFilters();
                            // Refresh so a removed item disappears while
                            // "only added" is on.
                            if (onlyAdded) {
                                list.rebuild(searchBox.m_94155_());
                            }
                        });
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int top, int left, int width, int height,
                               int mouseX, int mouseY, boolean hovered, float partialTick) {
                checkbox.m_252865_(left);
                // Centres the 20 px box in the row. With a 24 px row it sits at top + 2.
                checkbox.m_253211_(top + (height - 20) / 2);
                checkbox.m_88315_(graphics, mouseX, mouseY, partialTick);
            }

            @Override
            public List<? extends GuiEventListener> m_6702_() {
                // The checkbox is the row's only child, both for input and for narration, so
                // clicks reach `FilterCheckbox.m_5691_`.
                return List.of(checkbox);
            }

            @Override
            public List<? extends NarratableEntry> m_142437_() {
                return List.of(checkbox);
            }
        }
    }
}
