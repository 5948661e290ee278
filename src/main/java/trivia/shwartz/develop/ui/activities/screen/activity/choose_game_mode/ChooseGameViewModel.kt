/*
 * Backs the game-mode chooser screen: it loads home content, keeps loading flags, and sends
 * navigation or dialog requests to the view. State goes out through StateFlows, and one-shot
 * requests go through `_action`, which is wrapped in Event and exposed as LiveData. On creation it
 * starts three loads, and the main-content load waits for the connectToGoogle step. If an account
 * was signed in before, it also reconnects that account. Clicks go through one of two helpers:
 * runOnGooglePlayConnect, which turns sign-in listener callbacks into actions, and
 * runOnFirebaseConnect, which runs a block on success and clears all loaders on failure.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode

import android.content.Intent
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.persistent.model.Category
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.room.ContentLoader
import trivia.shwartz.develop.ui.fragments.BaseViewModel
import trivia.shwartz.develop.utils.Event

@HiltViewModel
class ChooseGameViewModel @Inject constructor(
    private val contentLoader: ContentLoader,
    private val gameController: GameController,
    private val firebaseAccountConnector: FirebaseAccountConnector,
    private var questionAnalytics: QuestionAnalytics
) : BaseViewModel() {

    /**
     * Starts true so the screen shows loading from the start. It drops to false either after
     * contentLoader finishes or in runOnFirebaseConnect's failure branch, whichever path runs.
     */
    private val _isLoadingMainContent = MutableStateFlow(true)
    val isLoadingMainContent: StateFlow<Boolean> = _isLoadingMainContent.asStateFlow()

    /**
     * Shared by the challenge click and the failure branch of runOnFirebaseConnect. Either success
     * or failure puts it back to Hide, so the spinner does not stay up after a click.
     */
    private val _challenge =
        MutableStateFlow<ChallengeAction>(ChallengeAction.HideChallengeLoadingIndicator)
    val challengeAction = _challenge.asStateFlow()

    private val _mainCategory = MutableStateFlow<Category?>(null)
    val mainCategoryAction = _mainCategory.asStateFlow()

    private val _toMemoryOf = MutableStateFlow<GameRepository.ToMemoryOf?>(null)
    val toMemoryOfAction = _toMemoryOf.asStateFlow()

    sealed class ChallengeAction {
        data object ShowChallengeLoadingIndicator : ChallengeAction()

        data object HideChallengeLoadingIndicator : ChallengeAction()
    }

    /**
     * The first value observers receive wraps null, before any click or callback has produced an
     * action.
     */
    private val _action = MutableStateFlow(Event<Action>(null))
    val action = _action.asLiveData()

    /**
     * MainCategoryLoading extends Action but is only held here as a flag; it is never wrapped in
     * an Event.
     */
    private val _mainCategoryLoading = MutableStateFlow(MainCategoryLoading(false))
    val mainCategoryLoading = _mainCategoryLoading.asStateFlow()

    init {
        // The home category and toMemoryOf requests do not wait for any connection, so they run
        // even when connecting fails.
        networkRequest {
            _mainCategory.update {
                gameController.getHomeCategory().asCategory()
            }
        }

        networkRequest {
            _toMemoryOf.update {
                gameController.getToMemoryOf()
            }
        }

        // Main content loads only after the connection succeeds. On failure the home screen shows
        // what is stored, with the failed-to-connect dialog.
        runOnFirebaseConnect {
            networkRequest {
                contentLoader.invoke()
                _isLoadingMainContent.update {
                    false
                }
            }
        }

        // Reconnects only when a previous account exists. Leaderboard and sign-out callbacks are
        // ignored here because no click asked for them.
        if (firebaseAccountConnector.getLastSignedInAccount() != null) {
            firebaseAccountConnector.connect(object : FirebaseAccountConnector.ConnectionListener {
                override fun onSignInRequired(intent: Intent) {
                    _action.update {
                        Event(Action.ShowSignInActivity(intent))
                    }
                }

                // A successful silent reconnect asks the view to show the connecting dialog for
                // that account.
                override fun onSignInSuccess(signInAccount: GoogleSignInAccount) {
                    _action.update {
                        Event(Action.ShowConnectingDialog(signInAccount))
                    }
                }

                override fun onSignInFailed(signInResult: GoogleSignInResult) {
                    _action.update {
                        Event(Action.ShowFailedToSignInToGoogleAccount(signInResult))
                    }
                }

                override fun onSignInFailedNoResolution(signInResult: GoogleSignInResult) {
                    _action.update {
                        Event(Action.ShowFailedToSignInToGoogleAccountNoResolution)
                    }
                }

                override fun onLeaderboardIntentReady(intent: Intent) = Unit


                override fun onSignedOut() = Unit

            })
        }
    }


    /**
     * Used for features that need a Google Play sign-in. On success it runs the caller's block and
     * discards its result. Any other outcome becomes an Action: a sign-in screen, a failure dialog
     * or a ready leaderboard.
     */
    private fun runOnGooglePlayConnect(onSignInSuccessMethod: (GoogleSignInAccount) -> Any) {
        firebaseAccountConnector.connect(object : FirebaseAccountConnector.ConnectionListener {
            override fun onSignInRequired(intent: Intent) {
                _action.update {
                    Event(Action.ShowSignInActivity(intent))
                }
            }

            override fun onSignInFailedNoResolution(signInResult: GoogleSignInResult) {
                _action.update {
                    Event(Action.ShowFailedToSignInToGoogleAccountNoResolution)
                }
            }


            override fun onSignInFailed(signInResult: GoogleSignInResult) {
                _action.update {
                    Event(Action.ShowFailedToSignInToGoogleAccount(signInResult))
                }
            }

            override fun onSignInSuccess(signInAccount: GoogleSignInAccount) {
                onSignInSuccessMethod(signInAccount)
            }

            // The leaderboard opens from here, not from the value the success block returns.
            override fun onLeaderboardIntentReady(intent: Intent) {
                _action.update {
                    Event(Action.ShowLeaderBoard(intent))
                }
            }

            override fun onSignedOut() = Unit
        })
    }

    /**
     * The failure branch resets both loading indicators together with the dialog, so a failure
     * during startup or after a challenge click leaves no spinner running.
     */
    private fun runOnFirebaseConnect(onSignInSuccessMethod: () -> Any) {
        firebaseAccountConnector.connectToGoogle(
            onSuccess = {
                onSignInSuccessMethod()
            },
            onFailure = {
                _isLoadingMainContent.update { false }
                _challenge.update { ChallengeAction.HideChallengeLoadingIndicator }
                _action.update { Event(Action.ShowFailedToSignInToGoogleAccountNoResolution) }
            }
        )
    }

    /**
     * Emits ShowCompetitiveGame only after the sign-in succeeds. Otherwise the listener shows
     * sign-in or a failure dialog instead.
     */
    fun onCompetitiveGameClicked() {
        viewModelScope.launch {
            runOnGooglePlayConnect { showCompetitiveGame() }
        }

    }

    private fun showCompetitiveGame() {
        _action.update { Event(Action.ShowCompetitiveGame) }
    }

    fun onChallengeGameClicked() {
        // The loader is shown before connecting and hidden once the connection succeeds or fails.
        _challenge.update { ChallengeAction.ShowChallengeLoadingIndicator }
        // Logged before connecting, so it counts every click, not only the ones that open the
        // screen.
        questionAnalytics.onChallengeGameClicked()

        viewModelScope.launch {
            runOnFirebaseConnect {
                // The spinner is hidden before the navigation action is emitted, so it is gone by
                // the time the view opens the challenge screen.
                viewModelScope.launch {
                    _challenge.update { ChallengeAction.HideChallengeLoadingIndicator }
                    _action.update { Event(Action.ShowChallengeGameScreen) }
                }
            }
        }
    }

    fun onShowLeaderBoardClicked() {
        questionAnalytics.onUserClickOnLeaderboardButton()
        // getLeaderboardIntent's return value is discarded here. The view gets the intent through
        // onLeaderboardIntentReady, which emits ShowLeaderBoard.
        runOnGooglePlayConnect {
            firebaseAccountConnector.getLeaderboardIntent()
        }
    }

    /**
     * Needs no sign-in and only records the analytics event before asking the view to open search.
     */
    fun onPlayAndLearnClicked() {
        questionAnalytics.onPlayByCategoryClicked()
        _action.update {
            Event(Action.SearchClicked)
        }
    }

    /**
     * _mainCategoryLoading is true from each click until that category's questions are sent.
     */
    fun onMainCategoryClicked(category: Category) {
        // Analytics is tagged with MAIN_CATEGORY so the event is told apart from other category
        // selections.
        questionAnalytics.onCategorySelected(category, QuestionAnalytics.MAIN_CATEGORY)
        _mainCategoryLoading.update { MainCategoryLoading(true) }
        databaseRequest {

            // The full question list for the category is handed to the view in one action. An
            // empty list is passed on unchanged.
            val questions = gameController.findQuestionByCategoryId(category.id)

            _action.update {
                Event(Action.ShowMainCategory(questions))
            }

            // Cleared only after the action is emitted, so the view already has the questions when
            // the loading flag drops.
            _mainCategoryLoading.update {
                MainCategoryLoading(false)
            }
        }
    }

    /**
     * Declared outside Action but still extends it.
     */
    data class MainCategoryLoading(val isLoading: Boolean) : Action()

    sealed class Action {
        data class ShowConnectingDialog(val account: GoogleSignInAccount) : Action()

        data class ShowSignInActivity(val intent: Intent) : Action()

        data object ShowCompetitiveGame : Action()

        data class ShowMainCategory(val questions: List<IBasicQuestion>) : Action()

        data object ShowChallengeGameScreen : Action()

        data object SearchClicked : Action()

        data object ShowSettings : Action()

        data class ShowLeaderBoard(val intent: Intent) : Action()

        /**
         * Nullable, although every caller in this class passes the non-null result it received.
         */
        data class ShowFailedToSignInToGoogleAccount(val signInResult: GoogleSignInResult?) : Action()

        data object ShowFailedToSignInToGoogleAccountNoResolution : Action()
    }

    /**
     * Passes the result of the screen launched by ShowSignInActivity back to
     * firebaseAccountConnector.
     */
    fun onGoogleSignInResult(data: Intent) {
        firebaseAccountConnector.onGoogleSignInResult(data)
    }

    fun onSettingClicked() {
        // Sets the value directly instead of using update; for a single write with no read of the
        // old value the result is the same.
        _action.value = Event(Action.ShowSettings)
    }
}
