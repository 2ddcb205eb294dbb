// Stand-in for Fabric Loader: the config directory the host sets, and the entrypoints of the
// fabric.mod.json files on the class path.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private Path configDir = Path.of("config");

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return configDir; }

    /**
     * Fabric Loader's public API has no such setter.
     */
    public void setConfigDir(Path configDir) { this.configDir = configDir; }

    /**
     * Rereads every fabric.mod.json on each call and treats each entry as a class name with a
     * no-argument constructor, whereas Fabric Loader resolves entrypoints through language
     * adapters.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonElement list = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").get(key);
                    if (list == null) continue;
                    for (JsonElement name : list.getAsJsonArray()) {
                        entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
