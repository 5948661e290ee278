/*
 * Receives the events of IGoogleController: the sign-in intent to launch, the three sign-in
 * outcomes and sign-out. Implementers launch the activities themselves. They also provide account
 * lookup, a leaderboard-ready hook and a connect hook.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.settings

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult

interface IGoogleControllerCallback {
    fun getLastSignedInAccount(): GoogleSignInAccount?

    fun signInRequired(intent: Intent)

    /**
     * The account comes from the successful result and is never null here.
     */
    fun onSignInSuccess(signInResult: GoogleSignInResult, signInAccount: GoogleSignInAccount)

    fun onSignInFailed(signInResult: GoogleSignInResult)

    fun onSignInFailedNoResolution(signInResult: GoogleSignInResult)

    fun onSignedOut()

    fun onLeaderboardIntentReady(intent: Intent)

    fun connectToGoogle(onSuccess: () -> Unit, onFailure: () -> Unit)
}
