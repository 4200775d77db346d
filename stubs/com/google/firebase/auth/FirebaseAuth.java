/* Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: its signed-in user is
   the "user" of stubs/firebase.json. */
package com.google.firebase.auth;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private final FirebaseUser user;

    private FirebaseAuth() {
        user = new Gson().fromJson(JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream(
                "/firebase.json"), StandardCharsets.UTF_8)).getAsJsonObject().get("user"), FirebaseUser.class);
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }
}
