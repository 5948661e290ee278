// Stand-in for play-services-auth's sign-in activity (SignInHubActivity, which hands the sign-in to Google
// Play services, not here). Started with GoogleSignInClient.getSignInIntent(), it signs the one stand-in
// player in at once, with no UI, and finishes with the result that Auth.GoogleSignInApi.getSignInResultFromIntent
// reads. The player's server auth code is fixed, so the same Play Games account is signed in every time.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import org.json.JSONException;

public class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleSignInAccount account;
        try {
            // The library's own restore of a stored account (GoogleSignInAccount has no public constructor).
            account = GoogleSignInAccount.zab("{\"id\": \"stand-in-player\", \"email\": \"player@example.com\","
                    + " \"displayName\": \"Stand-in player\", \"serverAuthCode\": \"stand-in-player-auth-code\","
                    + " \"expirationTime\": \"" + Long.MAX_VALUE / 1000 + "\", \"grantedScopes\": [\"games_lite\"],"
                    + " \"obfuscatedIdentifier\": \"stand-in-player\"}");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        GoogleSignIn.setLastSignedInAccount(account);
        setResult(RESULT_OK, new Intent()
                .putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        finish();
    }
}
