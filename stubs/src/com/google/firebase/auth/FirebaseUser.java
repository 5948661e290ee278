// Stand-in for Firebase Auth's FirebaseUser (not served here): only the members this app calls.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final boolean createdAnonymously;
    /** Linked providers: provider id to the account id there. Guarded by auth. */
    private final Map<String, String> providers = new HashMap<>();

    FirebaseUser(FirebaseAuth auth, String uid, boolean createdAnonymously) {
        this.auth = auth;
        this.uid = uid;
        this.createdAnonymously = createdAnonymously;
    }

    public String getUid() {
        return uid;
    }

    /** No provider this stand-in knows supplies a name, so this is always null. */
    public String getDisplayName() {
        return null;
    }

    /**
     * Completes with this user's ID token, "uid-" + getUid(). The token never expires here, so a
     * forced refresh yields the same string.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult("uid-" + uid));
    }

    /**
     * Links the credential's provider account to this user. Fails with
     * FirebaseAuthInvalidCredentialsException for an empty credential, with
     * FirebaseAuthUserCollisionException when that account already belongs to another user, and with
     * FirebaseAuthException when this user already has that provider linked.
     */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return auth.link(this, credential);
    }

    /** Removes the link to the given provider; fails with FirebaseAuthException if none exists. */
    public Task<AuthResult> unlink(String provider) {
        return auth.unlink(this, provider);
    }

    FirebaseAuth auth() {
        return auth;
    }

    /** Anonymous while created anonymously and nothing is linked. Call with auth held. */
    boolean isAnonymousLocked() {
        return createdAnonymously && providers.isEmpty();
    }

    /** Call with auth held. */
    Map<String, String> providersLocked() {
        return providers;
    }

    @Override
    public String toString() {
        return "FirebaseUser(" + uid + ")";
    }
}
