// Stand-in for Minecraft's simple container: fixed slots, saved as a list of item tags.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void m_19164_(ContainerListener listener) {
        listeners.add(listener);
    }

    @Override
    public int m_6643_() {
        return items.length;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return items[slot];
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
        m_6596_();
    }

    @Override
    public void m_6596_() {
        for (ContainerListener listener : listeners) {
            listener.m_5757_(this);
        }
    }

    public void m_7797_(ListTag tag) {
        // Entries go into slots by position; Minecraft's container adds each non-empty stack,
        // merging into matching ones.
        for (int i = 0; i < tag.size() && i < items.length; i++) {
            items[i] = ItemStack.m_41712_(tag.m_128728_(i));
        }
    }

    public ListTag m_7927_() {
        ListTag tag = new ListTag();
        for (ItemStack stack : items) {
            if (!stack.m_41619_()) {
                tag.add(stack.m_41739_(new CompoundTag()));
            }
        }
        return tag;
    }
}
