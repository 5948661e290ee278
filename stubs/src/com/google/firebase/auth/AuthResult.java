// Stand-in for Firebase Auth's AuthResult (not served here): only the members this app calls.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    /** The user the operation signed in, linked or unlinked. */
    public FirebaseUser getUser() {
        return user;
    }
}
