// Stand-in for Firebase Auth's FirebaseAuthException (not served here): the common parent of the auth
// exceptions this app checks for, carrying an error code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
