// Stand-in for Firebase App Check's AppCheckProviderFactory (not served here): the type shared by
// FirebaseAppCheck.installAppCheckProviderFactory and the Play Integrity factory.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
