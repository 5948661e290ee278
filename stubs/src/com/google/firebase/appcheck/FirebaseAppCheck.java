// Stand-in for Firebase App Check's FirebaseAppCheck (not served here): only the members this app
// calls. It keeps the installed provider factory.
package com.google.firebase.appcheck;

public class FirebaseAppCheck {
    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {
    }

    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    /** Installs the factory, replacing any installed before. */
    public synchronized void installAppCheckProviderFactory(AppCheckProviderFactory factory) {
        if (factory == null) {
            throw new NullPointerException("factory must not be null");
        }
        this.providerFactory = factory;
    }
}
