/*
 * Tests SettingsViewModel without its screen, on the plain Application so the app's startup does
 * not run. openSettings builds a new view model each time, over a FirebaseAccountConnector made
 * from the app's Google game manager. The test asks to connect, waits for the sign-in request and
 * answers with an empty result intent. It then checks that the current model does not show
 * disconnect and that a newly built model starts on connect. The @Before hook signs in to Firebase
 * anonymously and clears the Google account.
 */
package trivia.shwartz.develop.ui

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trivia.shwartz.develop.di.QuestionModule
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.FirebaseAccountConnector
import trivia.shwartz.develop.ui.fragments.SettingsViewModel
import trivia.shwartz.develop.ui.fragments.SettingsViewModel.Action.ShowGoogleConnectButton
import trivia.shwartz.develop.ui.fragments.SettingsViewModel.Action.ShowGoogleDisconnectButton
import trivia.shwartz.develop.ui.fragments.SettingsViewModel.Action.SignInRequired

/** Settings (job 10): a failed sign-in leaves the button on "connect" (HomeScreensTest connects and disconnects). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun openSettings() =
        SettingsViewModel(FirebaseAccountConnector(QuestionModule().provideGoogleGameManager(context)))

    @Before
    fun nobodyOnGooglePlay() {
        FirebaseAuth.getInstance().signInAnonymously()
        GoogleSignIn.setLastSignedInAccount(null)
    }

    @Test
    fun aFailedSignInLeavesConnect() {
        val settings = openSettings()
        settings.onConnectClicked()
        awaitValue { settings.action.value as? SignInRequired }
        // the sign-in activity came back without an account
        settings.onGoogleSignInResult(Intent())
        // Lets the work that the result handling posted to the main thread run before the checks.
        shadowOf(context.mainLooper).idle()
        assertNotEquals(ShowGoogleDisconnectButton, settings.action.value)
        // A model built after the failed result starts with the connect action.
        assertEquals(ShowGoogleConnectButton, openSettings().action.value)
    }
}
