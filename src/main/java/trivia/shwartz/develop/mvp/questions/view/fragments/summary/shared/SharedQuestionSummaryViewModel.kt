/*
 * Decides the head-to-head result of a shared game by comparing the player's score with the summed
 * scores of the opponent's completed game, then reports it to the screen. Outcome, score-gap and
 * rank updates flow through one merged action stream, while navigation and the win flag are
 * exposed as state flows. At construction it also submits the finished game to the game
 * controller. If that returns a game and a Google account is signed in, it posts the score to the
 * leaderboard and fetches the player's rank. The button handlers only set navigation or action
 * values.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import com.google.android.gms.tasks.Tasks
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import trivia.shwartz.develop.controllers.GoogleGameManager
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.mvp.SharedGameState
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionSummaryViewModel
import trivia.shwartz.develop.utils.Event

@HiltViewModel
class SharedQuestionSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gameController: GameController,
    private val googleGameManager: GoogleGameManager
) : QuestionSummaryViewModel<SharedGameState>(savedStateHandle) {

    /**
     * One-shot screen instructions; both status variants carry the opponent name and the point
     * gap, which is never negative.
     */
    sealed class Action {
        data class ShowRankPosition(val rank: String) : Action()
        data object ShowSuccessAnimation : Action()
        data object ShowFailureAnimation : Action()
        data class ShowWonStatus(val opponent: String, val point: Long) : Action()
        data class ShowFailureStatus(val opponent: String, val point: Long) : Action()
        data object ShowWaitingRoom : Action()
    }

    sealed class Navigation {
        data object NavigateHome : Navigation()
        data class ShowLeaderboard(val intent: Intent) : Navigation()
    }

    /**
     * Starts null, so nothing navigates until a handler sets a value; each handler wraps its
     * target in a new Event.
     */
    val navigation = MutableStateFlow<Event<Navigation>?>(null)


    /**
     * Stays false on a loss or a tie; only the winning branch in init sets it.
     */
    val isSuccess = MutableStateFlow(false)


    /**
     * Merges the animation, player-rank and opponent-score updates into the single action that
     * observers watch; each source forwards its latest value unchanged.
     */
    private val _action = MediatorLiveData<Action>()

    private val _animation: MutableLiveData<Action> = MutableLiveData()

    private val _playerScore: MutableLiveData<Action> = MutableLiveData()
    private val _opponentScore: MutableLiveData<Action> = MutableLiveData()

    val action: LiveData<Action>
        get() = _action

    init {

        _action.addSource(_animation) {
            _action.value = it
        }
        _action.addSource(_playerScore) {
            _action.value = it
        }
        _action.addSource(_opponentScore) {
            _action.value = it
        }

        val score = gameResult.score
        // The opponent's total is the sum of the scores of their answered questions
        val opponentScore = gameResult.completedGame.game.sumOf { it.score }

        // Only a strictly greater score wins, so a tie counts as a loss with a gap of zero. For
        // example, 7 against 5 gives ShowWonStatus(name, 2), and 5 against 7 gives
        // ShowFailureStatus(name, 2).
        if (score > opponentScore) {
            isSuccess.value = true
            _animation.value = Action.ShowSuccessAnimation
            _opponentScore.value =
                Action.ShowWonStatus(
                    gameResult.completedGame.player_name,
                    score - opponentScore
                )
        } else {
            _animation.value = Action.ShowFailureAnimation
            _opponentScore.value =
                Action.ShowFailureStatus(
                    gameResult.completedGame.player_name,
                    opponentScore - score
                )
        }
        // Captured so the coroutine submits the same result that decided the outcome above.
        val state = gameResult
        viewModelScope.launch {
            try {
                // If this wrapper yields null, no leaderboard work or rank update follows.
                networkRequestReturnValue {
                    gameController.submitCompleteCompetitiveGame(
                        state.completedGame.player_id,
                        state.completedGame.game_id,
                        state.score
                    )
                }?.let { myGame ->
                    val account = googleGameManager.getLastSignedInAccount()
                    // With no signed-in account, the game is still submitted to the controller but
                    // no rank is shown.
                    if (account != null) {
                        // Tasks.await blocks the thread, so the leaderboard calls run on IO.
                        val rank = withContext(Dispatchers.IO) {
                            // Submit the score to the Google Leaderboard
                            googleGameManager.submitScore(
                                "CgkIx6rdvqkCEAIQAw",
                                myGame.score.toLong()
                            )?.let { Tasks.await(it) }

                            // Runs after the submit task has been awaited, so the rank is read
                            // once the submission has finished; a null anywhere in this chain
                            // leaves rank null.
                            googleGameManager.getLeaderBoard()?.loadCurrentPlayerLeaderboardScore(
                                "CgkIx6rdvqkCEAIQAw",
                                LeaderboardVariant.TIME_SPAN_ALL_TIME,
                                LeaderboardVariant.COLLECTION_PUBLIC
                            )?.let { Tasks.await(it) }?.get()?.displayRank
                        }
                        // The coroutine is back on the viewModelScope main dispatcher here, so
                        // setting value directly is allowed.
                        rank?.let {
                            _playerScore.value =
                                Action.ShowRankPosition(it)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in submission or the leaderboard calls is only logged; the outcome
                // actions set earlier remain and no rank is shown.
                e.printStackTrace()
            }
        }

    }

    fun onHomeButtonClicked() {
        navigation.value = Event(Navigation.NavigateHome)
    }

    fun onPlayAgainClicked() {
        // Set straight on the merged action rather than through a source, so it replaces whatever
        // action was last shown.
        _action.value = Action.ShowWaitingRoom
    }

    /**
     * Back behaves exactly like the home button.
     */
    fun onBackPressed() {
        navigation.value = Event(Navigation.NavigateHome)
    }

    /**
     * Does nothing if the manager returns no task; otherwise the intent is awaited off the main
     * thread before navigating.
     */
    fun onLeaderboardClicked() {
        googleGameManager.getLeaderBoardIntent(
            "CgkIx6rdvqkCEAIQAw"
        )?.let { task ->
            viewModelScope.launch {
                try {
                    val intent: Intent? = withContext(Dispatchers.IO) {
                        Tasks.await(task)
                    }
                    navigation.value =
                        Event(Navigation.ShowLeaderboard(intent!!))
                } catch (e: Exception) {
                    // A failed task (offline, signed out) opens no leaderboard, as in init.
                    e.printStackTrace()
                }
            }
        }

    }

}
