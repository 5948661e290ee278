// Stand-in for Firebase Auth's AuthCredential (not served here): a provider id plus the secret that
// provider issued (for Play Games, the server auth code).
package com.google.firebase.auth;

public abstract class AuthCredential {
    private final String provider;
    private final String secret;

    AuthCredential(String provider, String secret) {
        this.provider = provider;
        this.secret = secret;
    }

    /** The provider id, e.g. "playgames.google.com". */
    public String getProvider() {
        return provider;
    }

    /** What identifies the provider account; this stand-in has no token exchange, so it is the secret itself. */
    String secret() {
        return secret;
    }
}
