// Stand-in for Firebase Auth's AuthCredential (a sign-in service, not served here): the account a
// provider vouches for (for Play Games, its server auth code stands for the account).
package com.google.firebase.auth;

public class AuthCredential {
    final String account;

    AuthCredential(String account) {
        this.account = account;
    }
}
