// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (not served here): raised when a
// credential already belongs to another user.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    private static final long serialVersionUID = 1L;

    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
