/* Stand-in for the Firebase Realtime Database client: a refused read (the in-memory database refuses none). */
package com.google.firebase.database;

public class DatabaseError {
    private int code;

    public int getCode() {
        return code;
    }
}
