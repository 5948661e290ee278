// Stand-in for Firebase Auth's PlayGamesAuthProvider (not served here): only the members this app calls.
package com.google.firebase.auth;

public class PlayGamesAuthProvider {
    public static final String PROVIDER_ID = "playgames.google.com";

    private PlayGamesAuthProvider() {
    }

    /**
     * A credential for the Play Games account that issued serverAuthCode. The stand-in does not
     * exchange the code with a server: the code itself stands for that account, and an empty one is
     * rejected as invalid when used.
     */
    public static AuthCredential getCredential(String serverAuthCode) {
        return new PlayGamesCredential(serverAuthCode);
    }

    private static final class PlayGamesCredential extends AuthCredential {
        PlayGamesCredential(String serverAuthCode) {
            super(PROVIDER_ID, serverAuthCode);
        }
    }
}
