// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (a sign-in service, not served here): the app checks for it
// among sign-in failures; this stand-in raises none.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends Exception {
}
