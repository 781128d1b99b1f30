// Stand-in for Minecraft's text component: translation keys are looked up in the loaded lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, String> LANG = new HashMap<>();
    protected String text;

    Component(String text) {
        this.text = text;
    }

    public static void load(String namespace) throws Exception {
        try (InputStreamReader in = new InputStreamReader(Component.class.getResourceAsStream(
                "/assets/" + namespace + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                LANG.put(e.getKey(), e.getValue().getAsString());
            }
        }
    }

    public static MutableComponent m_237115_(String key) {
        // Resolves the key when created, unlike Minecraft, which looks it up when the text is
        // read.
        return new MutableComponent(LANG.getOrDefault(key, key));
    }

    public static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    public String getString() {
        return text;
    }
}
