/*
 * Summarizes a finished challenge game. On creation it turns the inherited gameResult into a star
 * rating. When there are fewer than three wrong answers it marks the game completed, and it always
 * submits the result through the game controller. User actions and the review outcome are
 * published as Event values on a single navigation StateFlow for the view to collect. Asking for
 * the next level fetches the user's level and its questions, then applies the same
 * fewer-than-three rule to choose between continuing and starting over.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import trivia.shwartz.develop.domain.GameController
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.utils.Event

@HiltViewModel
class QuestionSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val gameController: GameController,
) : trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionSummaryViewModel<GameState>(
    savedStateHandle
) {

    /* events */


    private val _navigation = MutableStateFlow<Event<Navigation>>(Event(null))
    /**
     * Starts with an Event holding null, so collectors first receive a value that names no
     * destination.
     */
    val navigation = _navigation.asStateFlow()

    /* content */
    val rating = MutableStateFlow<Float>(0f)

    val completeSuccessfully = MutableStateFlow<Boolean>(false)

    init {
        val correctAnswers = gameResult.correctAnswers.size
        val totalAnswers = correctAnswers + gameResult.wrongAnswers.size
        // Scales the share of correct answers to five stars. For example, 6 correct out of 8
        // answered gives 5 / 8 * 6 = 3.75.
        val numOfStars = 5f / totalAnswers * correctAnswers
        rating.value = numOfStars

        // fewer than three wrong answers counts as a completed game
        if (gameResult.wrongAnswers.size < 3) {
            networkRequest {
                gameController.markCompletedGame(gameResult)
            }
            completeSuccessfully.value = true
        }
        networkRequest {
            gameController.submitChallengeGame(gameResult)
        }
    }


    /* actions */
    fun onHomeScreenClicked() {
        _navigation.update {
            Event(Navigation.NavigateHome)
        }
    }

    /* results */
    fun onReviewRequestComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // We can get the ReviewInfo object
            val reviewInfo = task.result
            // Only a successful task produces navigation. A failed review request leaves the
            // current value unchanged.
            _navigation.update {
                Event(Navigation.LaunchReviewFlow(reviewInfo))
            }
        }
    }

    /* navigation */
    sealed class Navigation {
        data class LaunchReviewFlow(val reviewInfo: ReviewInfo) : Navigation()
        data class ShowNextLevel(val questions: List<IBasicQuestion>) : Navigation()
        data class StartOver(val questions: List<IBasicQuestion>) : Navigation()
        data object NavigateHome : Navigation()
    }


    fun onNextLevelClicked() {
        networkRequest {
            val level = gameController.getUserLevel()
            gameController.getQuestionsForLevel(level.level.toInt()).let { questions ->
                _navigation.update {
                    // Repeats the completion rule from init. Under three wrong answers continues
                    // to the next level, and otherwise the same questions are offered as a
                    // restart.
                    if (gameResult.wrongAnswers.size < 3)
                        Event(Navigation.ShowNextLevel(questions))
                    else
                        Event(Navigation.StartOver(questions))
                }
            }
        }
    }

}
