package trivia.shwartz.develop.ui

import android.app.Activity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trivia.shwartz.develop.di.QuestionModule
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.FirebaseAccountConnector
import trivia.shwartz.develop.ui.fragments.SettingsViewModel
import trivia.shwartz.develop.ui.fragments.SettingsViewModel.Action.ShowGoogleConnectButton
import trivia.shwartz.develop.ui.fragments.SettingsViewModel.Action.ShowGoogleDisconnectButton
import trivia.shwartz.develop.ui.fragments.SettingsViewModel.Action.SignInRequired

/** Settings (job 10): the Google Play button follows the connection, through the sign-in stand-in in stubs/. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun openSettings() =
        SettingsViewModel(FirebaseAccountConnector(QuestionModule().provideGoogleGameManager(context)))

    /** Runs the sign-in activity that the intent starts and returns what it hands back. */
    private fun signInActivityResult(signIn: Intent): Intent {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(signIn.component!!.className) as Class<Activity>, signIn)
        return shadowOf(activity.setup().get()).resultIntent
    }

    @Before
    fun nobodyOnGooglePlay() {
        FirebaseAuth.getInstance().signInAnonymously()
        GoogleSignIn.setLastSignedInAccount(null)
    }

    @Test
    fun connectAndDisconnectTurnTheButton() {
        val settings = openSettings()
        assertEquals(ShowGoogleConnectButton, settings.action.value)

        settings.onConnectClicked()
        settings.onGoogleSignInResult(signInActivityResult(awaitValue { (settings.action.value as? SignInRequired)?.intent }))
        awaitValue { settings.action.value.takeIf { it == ShowGoogleDisconnectButton } }
        assertEquals(ShowGoogleDisconnectButton, openSettings().action.value)

        settings.onDisconnectClicked()
        awaitValue { settings.action.value.takeIf { it == ShowGoogleConnectButton } }
        assertEquals(ShowGoogleConnectButton, openSettings().action.value)
    }

    @Test
    fun aFailedSignInLeavesConnect() {
        val settings = openSettings()
        settings.onConnectClicked()
        awaitValue { settings.action.value as? SignInRequired }
        // the sign-in activity came back without an account
        settings.onGoogleSignInResult(Intent())
        shadowOf(context.mainLooper).idle()
        assertNotEquals(ShowGoogleDisconnectButton, settings.action.value)
        assertEquals(ShowGoogleConnectButton, openSettings().action.value)
    }
}
