package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PlayGamesAuthProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import trivia.shwartz.develop.GameServerRule
import trivia.shwartz.develop.R

/** Job 12: a player who signed in to Google Play before is signed in again when the launcher starts. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @After
    fun signOut() = GoogleSignIn.setLastSignedInAccount(null)

    /** Starts the launcher for a player who signed in before; returns it and the sign-in it asks for. */
    private fun launchForReturningPlayer(): Pair<ActivityChooseGameMode, Intent> {
        GoogleSignIn.setLastSignedInAccount(GoogleSignInAccount.createDefault())
        val home = Robolectric.buildActivity(ActivityChooseGameMode::class.java).setup().get()
        var signIn: Intent? = null
        server.waitFor("the sign-in request") {
            // nextStartedActivityForResult takes the intent off Robolectric's queue, so it is kept
            // in signIn for the caller.
            signIn = shadowOf(home).nextStartedActivityForResult?.intent
            signIn != null
        }
        return home to signIn!!
    }

    @Test
    fun theReturningPlayersPlayGamesAccountIsTiedToTheFirebaseUser() {
        val (home, signIn) = launchForReturningPlayer()
        val signInResult = shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, signIn).setup().get()).resultIntent
        shadowOf(home).receiveResult(signIn, Activity.RESULT_OK, signInResult)
        ShadowLooper.idleMainLooper()

        val user = FirebaseAuth.getInstance().currentUser
        @Suppress("DEPRECATION")
        val code = signInResult.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")!!.serverAuthCode
        assertSame(user, FirebaseAuth.getInstance().signInWithCredential(PlayGamesAuthProvider.getCredential(code)).result.user)
    }

    @Test
    fun aFailedSignInShowsTheFailedToConnectDialog() {
        val (home, signIn) = launchForReturningPlayer()
        // The result code is RESULT_OK but the status is an error, so the dialog shows only if the
        // app goes by the status.
        shadowOf(home).receiveResult(signIn, Activity.RESULT_OK,
            Intent().putExtra("googleSignInStatus", Status(CommonStatusCodes.INTERNAL_ERROR)))
        ShadowLooper.idleMainLooper()

        assertEquals(home.getString(R.string.failed_to_connect),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}
