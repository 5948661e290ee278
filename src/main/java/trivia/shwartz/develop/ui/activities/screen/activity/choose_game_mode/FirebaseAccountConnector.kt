/*
 * Connects Google Play Games sign-in to Firebase Auth. It owns an IGoogleController built with
 * itself as the callback and passes the controller's results on to one ConnectionListener. On a
 * Play Games sign-in with a server auth code, it makes a Firebase credential from that code. It
 * links that credential to the current Firebase user if there is one, and otherwise signs in with
 * it. Call connect or disconnectFromGooglePlayGame first, because the forwarding callbacks and
 * getLeaderboardIntent read the lateinit connectionListener.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode

import android.content.Intent

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PlayGamesAuthProvider

import javax.inject.Inject

import trivia.shwartz.develop.controllers.GoogleGameManager
import trivia.shwartz.develop.mvp.questions.view.fragments.settings.IGoogleController
import trivia.shwartz.develop.mvp.questions.view.fragments.settings.IGoogleControllerCallback

/**
 * Built by injection from a GoogleGameManager, which is handed straight to the controller.
 */
class FirebaseAccountConnector @Inject constructor(manager: GoogleGameManager): IGoogleControllerCallback{

    /**
     * Passing this as the callback routes the controller's outcomes back through the override
     * methods below.
     */
    private val iGoogleController: IGoogleController = IGoogleController(this, manager)
    private var auth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Each connect or disconnect call replaces it, so only the most recent caller hears later
     * callbacks. Reading it before either call throws UninitializedPropertyAccessException.
     */
    lateinit var connectionListener: ConnectionListener


    /**
     * Checks only whether the controller holds an authentication code, not whether a Firebase user
     * exists.
     */
    fun isGooglePlayConnected() = iGoogleController.hasAuthenticationCode()

    fun connect(callback: ConnectionListener){
        connectionListener = callback

        if (isGooglePlayConnected()){
            // When already connected, success is reported at once with no Firebase linking. The !!
            // throws if the controller has a code but no last account.
            connectionListener.onSignInSuccess(iGoogleController.getLastConnectedAccount()!!)
        } else {
            iGoogleController.connectToGoogleGameService()
        }
    }

    fun getLeaderboardIntent(){
        // If the controller returns no task, or the task fails, the listener is never told.
        val task = iGoogleController.showLeaderBoardClicked()
        task?.addOnCompleteListener {
            if (it.isSuccessful) {
                connectionListener.onLeaderboardIntentReady(it.result!!)
            }
        }
    }

    fun onGoogleSignInResult(data: Intent) {
        iGoogleController.onGoogleSignInResult(data)
    }

    /**
     * The listener is stored before disconnecting so the controller's onSignedOut reaches this
     * caller.
     */
    fun disconnectFromGooglePlayGame(callback: ConnectionListener){
        connectionListener = callback

        iGoogleController.disconnect()
    }

    override fun signInRequired(intent: Intent) {
        connectionListener.onSignInRequired(intent)
    }

    override fun onSignInFailedNoResolution(signInResult: GoogleSignInResult) {
        connectionListener.onSignInFailedNoResolution(signInResult)
    }

    override fun onSignInFailed(signInResult: GoogleSignInResult) {
        connectionListener.onSignInFailed(signInResult)
    }

    override fun onSignInSuccess(signInResult: GoogleSignInResult, signInAccount: GoogleSignInAccount) {
        
        signInAccount.apply {
            // Linking needs the server auth code; with no code, the listener gets no
            // call.
            serverAuthCode?.let{ googleAuthCode ->
                auth.currentUser?.let { currentUser ->
                    val credential = PlayGamesAuthProvider.getCredential(googleAuthCode)

                    // Linking keeps the existing Firebase user, which may be the anonymous one
                    // from connectToGoogle, and adds Play Games as a provider.
                    currentUser.linkWithCredential(credential).addOnCompleteListener {
                        if (it.isSuccessful){
                            connectionListener.onSignInSuccess(signInAccount)
                        } else {
                            if (it.exception is FirebaseAuthUserCollisionException) {
                                // The Play Games account belongs to another Firebase user:
                                // sign in as that user, unlink the account there and link it to the current user
                                auth.signOut()

                                // After signOut, auth holds the user that owns the credential,
                                // while currentUser still refers to the original user captured
                                // above.
                                auth.signInWithCredential(credential)
                                    .addOnCompleteListener {
                                        if (it.isSuccessful) {
                                            // This is the provider id for Play Games, so only that
                                            // provider is removed from the other user before
                                            // linking it to the original user.
                                            it.result.user?.unlink("playgames.google.com")
                                                ?.addOnSuccessListener {
                                                    currentUser.linkWithCredential(credential)
                                                        .addOnCompleteListener {
                                                            if (it.isSuccessful){
                                                                connectionListener.onSignInSuccess(signInAccount)
                                                            } else {
                                                                connectionListener.onSignInFailed(signInResult)
                                                            }
                                                        }
                                                }
                                                // A failed unlink, or no user, fails the sign-in too
                                                ?.addOnFailureListener { connectionListener.onSignInFailed(signInResult) }
                                                ?: connectionListener.onSignInFailed(signInResult)
                                        } else {
                                            // Invalid credentials restart the Play Games
                                            // connection instead of reporting failure. The retry's
                                            // result comes back through these callbacks.
                                            if (it.exception is FirebaseAuthInvalidCredentialsException) {
                                                iGoogleController.connectToGoogleGameService()
                                            } else {
                                                connectionListener.onSignInFailed(signInResult)
                                            }
                                        }
                                    }
                                // Returning here keeps the collision case out of the
                                // invalid-credential and generic failure branches below.
                                return@addOnCompleteListener
                            }

                            // The same retry as in the collision branch, for when the first link
                            // attempt itself rejects the credential.
                            if (it.exception is FirebaseAuthInvalidCredentialsException) {
                                iGoogleController.connectToGoogleGameService()
                                return@addOnCompleteListener
                            }
                            // Any other failure, such as a network error, fails the sign-in.
                            connectionListener.onSignInFailed(signInResult)

                        }
                    }
                } ?: run {
                    // With no Firebase user, the Play Games credential becomes the sign-in itself,
                    // with nothing to link to.
                    auth.signInWithCredential(PlayGamesAuthProvider.getCredential(googleAuthCode))
                        .addOnCompleteListener {
                            if (it.isSuccessful){
                                // Relies on a successful sign-in result always carrying a user.
                                val firebaseUser = it.result.user!!
                                auth.updateCurrentUser(firebaseUser)
                                connectionListener.onSignInSuccess(signInAccount)
                            } else {
                                connectionListener.onSignInFailed(signInResult)
                            }
                        }
                }
            }
        }
    }

    override fun onSignedOut() {
        connectionListener.onSignedOut()
    }

    override fun onLeaderboardIntentReady(intent: Intent) {
        connectionListener.onLeaderboardIntentReady(intent)
    }

    /**
     * Lets the controller ask for the last account through this callback, which reads back from
     * the controller.
     */
    override fun getLastSignedInAccount(): GoogleSignInAccount? {
        return iGoogleController.getLastConnectedAccount()
    }

    /**
     * Makes sure a Firebase user exists before Google work continues. An existing user succeeds at
     * once, and otherwise an anonymous sign-in is tried. That user is the one a later Play Games
     * sign-in links to.
     */
    override fun connectToGoogle(onSuccess: () -> Unit, onFailure: () -> Unit) {
        auth.currentUser?.let {
            onSuccess()
        } ?: run {
            auth.signInAnonymously().addOnCompleteListener {
                if (it.isSuccessful) {
                    onSuccess()
                } else {
                    onFailure()
                }
            }
        }

    }

    /**
     * The controller's callbacks as the UI receives them, except that success carries only the
     * account and not the sign-in result.
     */
    interface ConnectionListener {
        fun onSignInRequired(intent: Intent)
        fun onSignInFailedNoResolution(signInResult: GoogleSignInResult)
        fun onSignInFailed(signInResult: GoogleSignInResult)
        fun onSignInSuccess(signInAccount: GoogleSignInAccount)
        fun onLeaderboardIntentReady(intent: Intent)
        fun onSignedOut()
    }

}
