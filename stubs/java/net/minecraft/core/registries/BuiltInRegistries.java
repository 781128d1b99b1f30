// Stand-in for Minecraft's registries: the item registry holds air and a dozen vanilla items.
package net.minecraft.core.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();

    static {
        for (String id : "air stone dirt cobblestone sand gravel oak_log glass".split(" ")) {
            f_257033_.entries.put(new ResourceLocation("minecraft", id), new Item("block.minecraft." + id));
        }
        for (String id : "stick coal diamond iron_ingot apple bone".split(" ")) {
            f_257033_.entries.put(new ResourceLocation("minecraft", id), new Item("item.minecraft." + id));
        }
    }

    public static class Registry<T> implements Iterable<T> {
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

        @Override
        public Iterator<T> iterator() {
            return entries.values().iterator();
        }

        /**
         * A value not in the registry gives null here; Minecraft's defaulted item registry gives
         * the air id.
         */
        public ResourceLocation m_7981_(T value) {
            for (Map.Entry<ResourceLocation, T> e : entries.entrySet()) {
                if (e.getValue() == value) {
                    return e.getKey();
                }
            }
            return null;
        }

        // Unknown ids give the first entry, air.
        public T m_7745_(ResourceLocation id) {
            return entries.getOrDefault(id, iterator().next());
        }
    }
}
