// Stand-in for Firebase Auth's FirebaseAuth (not served here): only the members this app calls.
// Users and their provider links live in memory, one instance per process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;
    /** Which user owns each linked provider account, keyed by providerKey(). */
    private final Map<String, FirebaseUser> linkedAccounts = new HashMap<>();

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in a new anonymous user with a fresh uid. If the signed-in user is already anonymous,
     * that user is kept and returned.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymousLocked()) {
            currentUser = new FirebaseUser(this, UUID.randomUUID().toString(), true);
        }
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /**
     * Signs in as the user that owns the credential's provider account, creating that user (with a
     * fresh uid) the first time the account is seen.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseAuthInvalidCredentialsException invalid = validate(credential);
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        String key = providerKey(credential);
        FirebaseUser owner = linkedAccounts.get(key);
        if (owner == null) {
            owner = new FirebaseUser(this, UUID.randomUUID().toString(), false);
            owner.providersLocked().put(credential.getProvider(), credential.secret());
            linkedAccounts.put(key, owner);
        }
        currentUser = owner;
        return Tasks.forResult(new AuthResult(owner));
    }

    /** Makes user the signed-in user. It must have come from this FirebaseAuth. */
    public synchronized Task<Void> updateCurrentUser(FirebaseUser user) {
        if (user == null) {
            return Tasks.forException(new IllegalArgumentException("user must not be null"));
        }
        if (user.auth() != this) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_USER_MISMATCH", "The user belongs to another FirebaseAuth instance."));
        }
        currentUser = user;
        return Tasks.forResult(null);
    }

    /** Signs the current user out; getCurrentUser() is null afterwards. */
    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        FirebaseAuthInvalidCredentialsException invalid = validate(credential);
        if (invalid != null) {
            return Tasks.forException(invalid);
        }
        String key = providerKey(credential);
        FirebaseUser owner = linkedAccounts.get(key);
        if (owner != null && owner != user) {
            return Tasks.forException(new FirebaseAuthUserCollisionException(
                    "ERROR_CREDENTIAL_ALREADY_IN_USE",
                    "This credential is already associated with a different user account."));
        }
        if (user.providersLocked().containsKey(credential.getProvider())) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_PROVIDER_ALREADY_LINKED",
                    "User has already been linked to the given provider."));
        }
        user.providersLocked().put(credential.getProvider(), credential.secret());
        linkedAccounts.put(key, user);
        return Tasks.forResult(new AuthResult(user));
    }

    synchronized Task<AuthResult> unlink(FirebaseUser user, String provider) {
        String accountId = user.providersLocked().remove(provider);
        if (accountId == null) {
            return Tasks.forException(new FirebaseAuthException(
                    "ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider."));
        }
        linkedAccounts.remove(providerKey(provider, accountId));
        return Tasks.forResult(new AuthResult(user));
    }

    private static FirebaseAuthInvalidCredentialsException validate(AuthCredential credential) {
        if (credential == null || credential.secret() == null || credential.secret().trim().isEmpty()) {
            return new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or empty.");
        }
        return null;
    }

    private static String providerKey(AuthCredential credential) {
        return providerKey(credential.getProvider(), credential.secret());
    }

    private static String providerKey(String provider, String accountId) {
        return provider + '\n' + accountId;
    }
}
