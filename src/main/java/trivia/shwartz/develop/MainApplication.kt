/*
 * Serves as the Hilt application class: it installs multidex support first, then in onCreate
 * starts Firebase, turns on Firestore's local cache and registers the Play Integrity provider for
 * App Check.
 */
package trivia.shwartz.develop

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.initialize
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import trivia.shwartz.develop.domain.GameController

@HiltAndroidApp(Application::class)
class MainApplication : Hilt_MainApplication() {

    /**
     * Hilt fills this during super.onCreate(), so it can be read only after that call returns.
     */
    @Inject lateinit var gameController: GameController

    // Installed before onCreate, so classes in a secondary dex are found while Hilt injects.
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this);

        // With persistence on, Firestore keeps a local copy of documents, so reads can be served
        // while offline.
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()

        // Firestore settings must be set before any other use of this instance, or the setter
        // throws IllegalStateException.
        FirebaseFirestore.getInstance().firestoreSettings = settings

        // Initialize Firebase
        Firebase.initialize(context = this)



        // Install Play Integrity provider for App Check
        FirebaseAppCheck.getInstance().installAppCheckProviderFactory(
            PlayIntegrityAppCheckProviderFactory.getInstance()
        )

    }

}
