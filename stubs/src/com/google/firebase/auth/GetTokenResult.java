// Stand-in for Firebase Auth's GetTokenResult (not served here): only the members this app calls.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    /** The ID token, "uid-" followed by the user's uid. */
    public String getToken() {
        return token;
    }
}
