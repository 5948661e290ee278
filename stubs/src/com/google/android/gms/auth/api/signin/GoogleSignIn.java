// Stand-in for play-services-auth's GoogleSignIn (its sign-in runs in Google Play services, which is not
// here): only the members this app calls. The signed-in account lives in memory, one per process: the
// stand-in sign-in activity (internal/SignInHubActivity) sets it and GoogleSignInClient.signOut() clears it.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account signed in last, or null when nobody is signed in. */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** Not in the real API: how the stand-in sign-in records its account (null signs out). */
    public static synchronized void setLastSignedInAccount(GoogleSignInAccount account) {
        lastSignedInAccount = account;
    }
}
