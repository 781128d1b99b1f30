// Stand-in for Minecraft's byte tag.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override
    public byte m_7060_() {
        return 1;
    }

    @Override
    public String toString() {
        return value + "b";
    }
}
