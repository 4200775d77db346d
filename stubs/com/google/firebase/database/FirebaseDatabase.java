/* Stand-in for the Firebase Realtime Database client, which no registry here serves: a small working in-memory
   database. Its tree starts from "database" in stubs/firebase.json; a value is stored by its fields (gson), and
   every listener on the changed path, its parents or its children hears of it on the main thread. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the "database" tree of firebase.json in memory only, unlike Firebase, whose server keeps
 * each write; every set posts a fresh copy to each listener on the same, a parent or a child path,
 * onCancelled is never called, and a leading slash in a path makes an empty first key, where
 * Firebase would trim it.
 */
public class FirebaseDatabase {
    static final Gson gson = new Gson();
    private static FirebaseDatabase instance;
    private final JsonObject root;
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();

    private FirebaseDatabase() {
        root = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/firebase.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("database");
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    private JsonElement get(String path) {
        JsonElement node = root;
        for (String key : path.split("/")) {
            node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
        }
        return node == null ? null : node.deepCopy();
    }

    void set(String path, JsonElement value) {
        String[] keys = path.split("/");
        JsonObject node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof JsonObject)) {
                node.add(keys[i], new JsonObject());
            }
            node = node.getAsJsonObject(keys[i]);
        }
        if (value.isJsonNull()) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.add(keys[keys.length - 1], value);
        }
        for (Map.Entry<String, ValueEventListener> listener : listeners) {
            if ((listener.getKey() + "/").startsWith(path + "/") || (path + "/").startsWith(listener.getKey() + "/")) {
                tell(listener.getKey(), listener.getValue());
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        tell(path, listener);
    }

    void forget(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getKey().equals(path) && entry.getValue() == listener);
    }

    private void tell(String path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(get(path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }
}
