/* Stand-in for the Firebase Realtime Database client: the value at a path when a listener is told. */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    // null where nothing is stored; a value that is not of the type throws DatabaseException
    public <T> T getValue(Class<T> type) {
        try {
            return value == null ? null : FirebaseDatabase.gson.fromJson(value, type);
        } catch (JsonParseException e) {
            throw new DatabaseException(e.getMessage());
        }
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> child : ((JsonObject) value).entrySet()) {
                children.add(new DataSnapshot(child.getValue()));
            }
        }
        return children;
    }
}
