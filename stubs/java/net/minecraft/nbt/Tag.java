// Stand-in for Minecraft's NBT tag: 1 byte, 8 string, 9 list, 10 compound.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
}
