/* Stand-in for the Firebase Realtime Database client: a path in FirebaseDatabase's in-memory tree. */
package com.google.firebase.database;

/**
 * Unlike Firebase's client, setValue here returns nothing rather than a Task, and child accepts
 * any key unchecked.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(database, path + "/" + key);
    }

    public void setValue(Object value) {
        database.set(path, FirebaseDatabase.gson.toJsonTree(value));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.forget(path, listener);
    }
}
