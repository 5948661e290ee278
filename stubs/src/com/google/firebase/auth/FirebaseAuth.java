// Stand-in for Firebase Auth's FirebaseAuth (a sign-in service, not served here): a plain stand-in with
// only the members this app calls. Users live in memory, one instance per process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;
    /** The user each Play Games account (its credential) signs in as. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in a new anonymous user with a fresh uid. */
    public synchronized Task<AuthResult> signInAnonymously() {
        currentUser = new FirebaseUser(UUID.randomUUID().toString());
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** Signs in as the user of the credential's account, made the first time the account is seen. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        currentUser = accounts.computeIfAbsent(credential.account, account -> new FirebaseUser(UUID.randomUUID().toString()));
        return Tasks.forResult(new AuthResult(currentUser));
    }

    public synchronized Task<Void> updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void link(FirebaseUser user, AuthCredential credential) {
        accounts.put(credential.account, user);
    }
}
