// Stand-in for Minecraft's list tag.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are kept; Minecraft's list refuses them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public byte m_7060_() {
        return 9;
    }

    public String m_128778_(int i) {
        return get(i) instanceof StringTag s ? s.value() : "";
    }

    public CompoundTag m_128728_(int i) {
        return get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }
}
