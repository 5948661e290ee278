// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (not served here): raised when
// a credential is malformed or empty.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    private static final long serialVersionUID = 1L;

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
