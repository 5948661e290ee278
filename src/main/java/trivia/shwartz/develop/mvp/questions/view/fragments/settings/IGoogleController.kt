/*
 * Handles Google Play Games sign-in for the settings screen. It hands the client's sign-in intent
 * to the callback to launch. The caller then passes the returned intent to onGoogleSignInResult,
 * which reports success, a failure with a resolution or a failure without one. Sign-out reports
 * back only when its task succeeds. Leaderboard and last-account queries go straight to
 * GoogleGameManager.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.settings

import android.content.Intent
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import trivia.shwartz.develop.controllers.GoogleGameManager

class IGoogleController(
    private val iGoogleControllerCallback: IGoogleControllerCallback,
    private val googleGameManager: GoogleGameManager
) {

    /**
     * The getter builds a new client on each access. It asks for a server auth code tied to the
     * web client ID, so that serverAuthCode can be set later.
     */
    private val googleApiClient: GoogleSignInClient
        get() {
            val webClientID = googleGameManager.getWebClientID()
            return GoogleSignIn.getClient(
                googleGameManager.context,
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                    .requestServerAuthCode(webClientID)
                    .build()
            )
        }

    fun connectToGoogleGameService() {
        iGoogleControllerCallback.signInRequired(googleApiClient.signInIntent)
    }

    fun disconnect() {
        // If sign-out fails, no callback is called.
        googleApiClient.signOut().addOnCompleteListener {
            if (it.isSuccessful) {
                iGoogleControllerCallback.onSignedOut()
            }
        }
    }

    fun onGoogleSignInResult(data: Intent) {
        // If no result can be read from the intent, nothing happens and no callback fires.
        Auth.GoogleSignInApi.getSignInResultFromIntent(data)?.let { signInResult ->
            when {
                signInResult.isSuccess -> {
                    // Signed in successfully.
                    signInResult.signInAccount?.run {
                        iGoogleControllerCallback.onSignInSuccess(signInResult, this)
                    }
                }
                // A status with a resolution means the user can still act to fix the failure.
                signInResult.status.hasResolution() -> {
                    iGoogleControllerCallback.onSignInFailed(signInResult)
                }
                else -> {
                    iGoogleControllerCallback.onSignInFailedNoResolution(signInResult)
                }
            }
        }
    }

    fun showLeaderBoardClicked(
        id: String = "CgkIx6rdvqkCEAIQAw"
    ): Task<Intent>? {
        return googleGameManager.getLeaderBoardIntent(id)
    }

    fun hasAuthenticationCode(): Boolean {
        // Returns true only when a last account exists and it has a server auth code.
        return googleGameManager.getLastSignedInAccount()?.serverAuthCode != null
    }

    fun getLastConnectedAccount(): GoogleSignInAccount? {
        return googleGameManager.getLastSignedInAccount()
    }
}
