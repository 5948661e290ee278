/*
 * Joins a game lobby through GameController in a coroutine scoped to this view model. It wraps the
 * result in SharedGameState and publishes exactly one Action per play() call through LiveData for
 * the fragment to react to.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.mvp.SharedGameState
import trivia.shwartz.develop.ui.fragments.BaseViewModel

@HiltViewModel
class GameLobbyViewModel @Inject constructor(
    val gameController: GameController
) : BaseViewModel() {

     /**
      * The fragment's when expression over this sealed class is exhaustive, so adding a subtype
      * requires a new branch there.
      */
     sealed class Action {
        data object NoGameAvailable : Action()
        data class GameFound(val gameState: SharedGameState) : Action()
    }

    /**
     * This field is writable only here. The fragment sees the read-only action.
     */
    private val _action = MutableLiveData<Action>()
    val action: LiveData<Action>
        get() = _action

    /**
     * Each call launches a separate join attempt.
     */
    fun play() {
        viewModelScope.launch {
            try {
                val game = gameController.joinLobby()
                val gameState = SharedGameState(game)
                // Setting value directly works because viewModelScope runs on the main thread.
                _action.value = Action.GameFound(gameState)

            } catch (e: Exception) {
                // An HTTP error, or a network or parsing error, means there is no game to play
                _action.value = Action.NoGameAvailable
            }
        }

    }
}
