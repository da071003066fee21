/*
 * Every method locks the one store. Found and inserted records are the stored objects themselves,
 * not copies, so a caller that edits one edits the data in place. Ids come from a single counter
 * that starts at 1000 and is shared by insert and newId.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for the app backend's data: an in-memory store of JSON records, seeded from a data file
 * (stubs/backend/seed.json). Each collection is a list of objects with an "id"; the server's
 * endpoints read and change them, so a change is seen by the next call.
 */
public final class Store {
    final Gson gson = new Gson();
    private final JsonObject root;
    private long nextId = 1000;

    Store(JsonObject seed) {
        this.root = seed;
    }

    static Store load(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    synchronized JsonArray all(String collection) {
        if (!root.has(collection)) root.add(collection, new JsonArray());
        return root.getAsJsonArray(collection);
    }

    synchronized List<JsonObject> find(String collection, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all(collection)) {
            if (filter.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        }
        return out;
    }

    synchronized JsonObject get(String collection, String id) {
        for (JsonObject o : find(collection, o -> id != null && id.equals(str(o, "id")))) return o;
        return null;
    }

    synchronized JsonObject insert(String collection, JsonObject record) {
        if (!record.has("id") || record.get("id").isJsonNull()) record.addProperty("id", String.valueOf(nextId++));
        all(collection).add(record);
        return record;
    }

    synchronized boolean remove(String collection, String id) {
        JsonArray list = all(collection);
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(str(list.get(i).getAsJsonObject(), "id"))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Copies the non-null fields of patch into record and bumps its version, if it has one. */
    synchronized JsonObject merge(JsonObject record, JsonObject patch) {
        for (String key : patch.keySet()) {
            if (!patch.get(key).isJsonNull() && !key.equals("id") && !key.equals("version")) record.add(key, patch.get(key));
        }
        if (record.has("version")) record.addProperty("version", record.get("version").getAsLong() + 1);
        return record;
    }

    synchronized String newId() {
        return String.valueOf(nextId++);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isNumber() ? e.getAsInt() != 0 : e.getAsBoolean());
    }
}
