// Stand-in for Firebase Auth's PlayGamesAuthProvider (a sign-in service, not served here): only the
// member this app calls.
package com.google.firebase.auth;

public class PlayGamesAuthProvider {
    public static AuthCredential getCredential(String serverAuthCode) {
        return new AuthCredential(serverAuthCode);
    }
}
