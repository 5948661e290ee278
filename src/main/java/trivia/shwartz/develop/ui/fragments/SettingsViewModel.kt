/*
 * Backs a settings screen by turning Google Play sign-in state and button taps into Action values
 * published through one LiveData. At construction it asks the connector whether Google Play is
 * connected and picks the first button from the answer. Connect and disconnect taps hand this view
 * model to the connector as its listener on the IO dispatcher. The connector answers through the
 * listener callbacks, which set the next Action, and the view passes sign-in results back through
 * onGoogleSignInResult.
 */
package trivia.shwartz.develop.ui.fragments

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.FirebaseAccountConnector

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val firebaseAccountConnector: FirebaseAccountConnector
) : ViewModel(), FirebaseAccountConnector.ConnectionListener {

    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action> get() = _action

    init {
        // Runs once, so this value only reflects the state at construction; later changes arrive
        // only through the listener callbacks.
        val action = if (firebaseAccountConnector.isGooglePlayConnected())
            Action.ShowGoogleDisconnectButton
        else
            Action.ShowGoogleConnectButton
        _action.value = action
    }

    fun onDisconnectClicked() {
        viewModelScope.launch {
            // The connector call runs off the main thread, so the callbacks that post
            // (onSignInRequired, onSignInSuccess, onSignedOut) use postValue, which may be called
            // from any thread.
            withContext(Dispatchers.IO) {
                // The qualified this passes the view model, not the coroutine scope, as the
                // listener.
                firebaseAccountConnector.disconnectFromGooglePlayGame(this@SettingsViewModel)
            }
        }
    }

    fun onConnectClicked() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                firebaseAccountConnector.connect(this@SettingsViewModel)
            }
        }
    }

    fun onContactDeveloperClicked() {
        // The mail goes out once; the button shown before is set again, so a recreated view shows
        // it instead of mailing again.
        val shown = _action.value
        _action.value = (Action.SendEmail("contact@example.com"))
        _action.value = shown
    }

    override fun onSignInRequired(intent: Intent) {
        // The view receives the sign-in intent to launch, and its result can be sent back through
        // onGoogleSignInResult.
        _action.postValue(Action.SignInRequired(intent))
    }

    override fun onSignInFailedNoResolution(signInResult: GoogleSignInResult) {
    }

    override fun onSignInFailed(signInResult: GoogleSignInResult) {
        _action.value = Action.SignInFailed(signInResult)
    }

    override fun onSignInSuccess(signInAccount: GoogleSignInAccount) {
        _action.postValue(Action.ShowGoogleDisconnectButton)
    }

    override fun onSignedOut() {
        _action.postValue(Action.ShowGoogleConnectButton)
    }

    fun onGoogleSignInResult(data: Intent) {
        firebaseAccountConnector.onGoogleSignInResult(data)
    }

    override fun onLeaderboardIntentReady(intent: Intent) {
    }

    /**
     * Covers both one-shot commands (SendEmail, SignInRequired, SignInFailed) and the two button
     * states.
     */
    sealed class Action {
        data class SendEmail(val email: String) : Action()

        data object ShowGoogleConnectButton : Action()
        data object ShowGoogleDisconnectButton : Action()

        data class SignInRequired(val intent: Intent) : Action()
        data class SignInFailed(val signInResult: GoogleSignInResult) : Action()
    }
}
