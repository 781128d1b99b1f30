// Stand-in for Minecraft's key mapping: counts the presses of its key until they are consumed.
package net.minecraft.client;

public class KeyMapping {
    public final int key;
    public int clicks;

    /**
     * The name and category are ignored here, unlike Minecraft's KeyMapping, which keeps them.
     */
    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }
}
