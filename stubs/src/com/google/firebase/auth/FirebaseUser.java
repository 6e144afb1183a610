// Stand-in for Firebase Authentication's user (see FirebaseAuth): the e-mail it signed in with.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
