/* Stand-in for Firebase Authentication (see FirebaseAuth): the signed-in user. */
package com.google.firebase.auth;

public class FirebaseUser {
    private String uid, displayName, phoneNumber;

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
