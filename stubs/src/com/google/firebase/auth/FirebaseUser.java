// Stand-in for Firebase Authentication's user (see FirebaseAuth): the e-mail it signed in with.
package com.google.firebase.auth;

public class FirebaseUser {
    final String email;

    FirebaseUser(String email) {
        this.email = email;
    }
}
