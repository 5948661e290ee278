// Stand-in for Firebase Auth's FirebaseUser (a sign-in service, not served here): only the members this
// app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    /** No name comes with these sign-ins. */
    public String getDisplayName() {
        return null;
    }

    /** This user's ID token, "uid-" + getUid(); the game server stand-in knows the user by it. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("uid-" + uid));
    }

    /** Links the credential's account to this user: signing in with it later gives this user. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        FirebaseAuth.getInstance().link(this, credential);
        return Tasks.forResult(new AuthResult(this));
    }

    public Task<AuthResult> unlink(String provider) {
        return Tasks.forResult(new AuthResult(this));
    }
}
