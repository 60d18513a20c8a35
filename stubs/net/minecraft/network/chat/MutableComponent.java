// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Literal text, or a key translated from assets/NAMESPACE/lang/en_us.json, NAMESPACE being the key's second part. */
public class MutableComponent implements Component {
    private static final Map<String, String> LANG = new HashMap<>(Map.of("container.inventory", "Inventory"));
    private static final Set<String> LOADED = new HashSet<>();
    private final String text;
    private final Object[] args;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray();
        return String.format(translation(text), shown);
    }

    /**
     * Translations load lazily per namespace from classpath lang files rather than from
     * Minecraft's language manager; as in Minecraft, an unknown key shows as itself.
     */
    private static synchronized String translation(String key) {
        String[] parts = key.split("\\.");
        if (parts.length > 1 && LOADED.add(parts[1])) load(parts[1]);
        return LANG.getOrDefault(key, key);
    }

    private static void load(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(entry -> LANG.put(entry.getKey(), entry.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
