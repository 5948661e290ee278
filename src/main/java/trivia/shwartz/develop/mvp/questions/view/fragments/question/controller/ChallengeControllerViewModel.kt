/*
 * Runs a timed challenge round in which every page restarts a 20-second countdown. A time-up or a
 * wrong answer scores the question wrong and costs one of three hearts, while a correct answer
 * stops the countdown. Once three answers are wrong, the next-page request ends the round by
 * publishing a summary on navigationAction.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Game state is read back from the saved state under GAME_STATE when it is present; otherwise a
 * new GameState starts.
 */
@HiltViewModel
class ChallengeControllerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    analytics: QuestionAnalytics,
    randomPositiveFeedback: RandomPositiveFeedback
) : BaseQuestionsControllerViewModel<GameState>(
    savedStateHandle = savedStateHandle,
    gameState = savedStateHandle.get<GameState>(GAME_STATE) ?: GameState(),
    application = application,
    analytics = analytics,
    randomPositiveFeedback = randomPositiveFeedback
) {

    /**
     * Holds the last tick value divided by 1000, so a tick of 5000 shows as 5.0; it reads 100
     * until the first tick.
     */
    var progressState: Float by mutableFloatStateOf(100f)
        private set
    private val timeLimitation = TimeLimitation(
        millisUntilFinished = TimeUnit.SECONDS.toMillis(20),
        object : TimeLimitation.ITimeLimitation {
            // On time-up the current question is reported to analytics and scored wrong, passing
            // only its correct answer.
            override fun onTimerComplete() {// time up
                analytics.onTimeUp(questions[pageIndex.value])
                onWrongAnswer(questions[pageIndex.value].correctAnswer)
            }

            override fun onTick(progress: Long) {
                progressState = progress / 1000f
            }
        }
    )

    internal val navigationAction: MutableStateFlow<ShowSummaryPage?> = MutableStateFlow(null)
    private val maximumWrongAnswers = 3
    private var _heartCount: MutableStateFlow<Int> = MutableStateFlow(maximumWrongAnswers)
    val heartCount: StateFlow<Int> = _heartCount.asStateFlow()

    override fun onGameFinish() {
        navigationAction.value = ShowSummaryPage(
            gameState = gameState,
            questions = questions
        )
        analytics.onGameFinished(gameState)
    }

    override fun onCorrectAnswer(iBasicQuestion: IBasicQuestion) {
        super.onCorrectAnswer(iBasicQuestion)
        // Stopping the countdown keeps a later time-up from scoring an already answered question
        // wrong.
        timeLimitation.cancel()
    }

    override fun onNextPageClicked() {
        // With the third wrong answer recorded, the next click ends the round instead of moving
        // on.
        if (gameState.wrongAnswers.size == maximumWrongAnswers) {
            onGameFinish()
        } else {
            super.onNextPageClicked()
        }
    }

    override fun onWrongAnswer(correctAnswer: String, answer: String?) {
        super.onWrongAnswer(correctAnswer, answer)
        timeLimitation.cancel()
        // Hearts start at three and drop by one per wrong answer, so two misses leave one.
        _heartCount.value--
    }

    override fun onAnswerUpdated(answer: String) {
        // An answer arriving after time is up is scored wrong once; later taps reach the base
        // handling, which ignores an answered question.
        if (timeLimitation.timeIsUp && !isQuestionAnswered.value) {
            onWrongAnswer(questions[pageIndex.value].correctAnswer, answer)
        } else {
            super.onAnswerUpdated(answer)
        }
    }

    override fun onPageChanged() {
        super.onPageChanged()
        // Cancelling before starting gives each new page a fresh, full 20-second countdown.
        timeLimitation.apply {
            cancel()
            start()
        }
    }

    data class ShowSummaryPage(val gameState: GameState, val questions: List<IBasicQuestion>)
}
