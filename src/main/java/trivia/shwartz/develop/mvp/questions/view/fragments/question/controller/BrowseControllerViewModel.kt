/*
 * Hilt-injected view model for the browse mode of the question controller. It restores the
 * GameState saved under the GAME_STATE key, or starts a new GameState when none was saved, and
 * hands it to the shared base controller. When the base signals that the game has ended, it
 * publishes a summary-page event carrying the final state and question list, then reports the
 * finish to analytics.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.persistent.model.IBasicQuestion

@HiltViewModel
class BrowseControllerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    analytics: QuestionAnalytics,
    randomPositiveFeedback: RandomPositiveFeedback
) : BaseQuestionsControllerViewModel<GameState>(
    savedStateHandle,
    savedStateHandle.get<GameState>(GAME_STATE) ?: GameState(),
    application,
    analytics,
    randomPositiveFeedback
) {
    data class ShowSummaryPage(
        val gameState: GameState,
        val questions: List<IBasicQuestion>
    )

    /**
     * Stays null until onGameFinish sets it. Because it is a StateFlow, a collector that
     * subscribes later still gets the latest event, but setting an equal ShowSummaryPage again
     * emits nothing.
     */
    private val _browseAction = MutableStateFlow<ShowSummaryPage?>(null)
    val browseAction: StateFlow<ShowSummaryPage?> get() = _browseAction.asStateFlow()

    override fun onGameFinish() {
        _browseAction.update { ShowSummaryPage(gameState, questions) }
        analytics.onGameFinished(gameState)
    }
}
