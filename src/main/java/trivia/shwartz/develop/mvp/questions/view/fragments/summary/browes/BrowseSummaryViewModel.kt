/*
 * Turns the finished game's answer counts, read from gameResult in the superclass, into a star
 * rating exposed as a StateFlow, and publishes navigation requests through a second StateFlow. The
 * rating is computed once in init, and navigation changes only on a home click or a successful
 * review-info task.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes

import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.QuestionSummaryViewModel
import trivia.shwartz.develop.utils.Event

@HiltViewModel
class BrowseSummaryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : QuestionSummaryViewModel<GameState>(savedStateHandle) {

    data class StarCount(val star: Float)

    private val _starCount = MutableStateFlow(StarCount(0.0f))
    val starCount: StateFlow<StarCount> = _starCount.asStateFlow()

    init {
        // Rating out of five stars, proportional to the share of correct answers
        val total = gameResult.wrongAnswers.size + gameResult.correctAnswers.size
        /**
         * Float math, so 3 correct of 4 answers gives 5 / 4 * 3 = 3.75 stars, and a total of zero
         * yields NaN rather than throwing.
         */
        val stars = 5F / total * gameResult.correctAnswers.size
        _starCount.value = StarCount(stars)
    }

    sealed class Navigation {
        data object NavigateHome : Navigation()
        data class LaunchReviewFlow(val reviewInfo: ReviewInfo) : Navigation()
    }

    /**
     * Starts with a null navigation, so collectors see no request until a click or a review result
     * arrives.
     */
    private val _navigation = MutableStateFlow(Event<Navigation?>(null))
    val navigation: StateFlow<Event<Navigation?>> = _navigation.asStateFlow()


    fun onHomeScreenClicked() {
        _navigation.update {
            Event(Navigation.NavigateHome)
        }
    }

    fun onReviewRequestComplete(task: Task<ReviewInfo>) {
        // A failed task leaves navigation unchanged, and result is read only here because the task
        // holds a valid result only on success.
        if (task.isSuccessful) {
            _navigation.update {
                Event(Navigation.LaunchReviewFlow(task.result))
            }
        }
    }
}
