// Stand-in for Minecraft's item: a description id whose lang entry is its name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final String descriptionId;

    public Item(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public String m_5524_() {
        return descriptionId;
    }

    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(descriptionId);
    }
}
