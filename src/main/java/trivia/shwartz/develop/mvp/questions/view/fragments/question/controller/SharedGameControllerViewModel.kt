/*
 * Runs one timed trivia round against another player's finished game, whose state must be stored
 * in the saved-state handle under GAME_STATE. Each page change restarts a 20-second TimeLimitation
 * and launches a coroutine that replays the opponent's recorded answer through shareGameAction.
 * Timeouts, late answers and wrong answers all go through onWrongAnswer. Both answer paths cancel
 * the timer, publish the score and either show the next page or emit ShowSummaryPage through
 * navigation.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import trivia.shwartz.develop.api.GameRepository
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.mvp.SharedGameState
import trivia.shwartz.develop.persistent.model.IBasicQuestion

/**
 * Construction fails with IllegalArgumentException when no SharedGameState is stored under
 * GAME_STATE.
 */
@HiltViewModel
class SharedGameControllerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    application: Application,
    analytics: QuestionAnalytics,
    randomPositiveFeedback: RandomPositiveFeedback
) : BaseQuestionsControllerViewModel<SharedGameState>(
    savedStateHandle = savedStateHandle,
    gameState =
    savedStateHandle.get<SharedGameState>(GAME_STATE)
        ?: throw IllegalArgumentException(), application,
    analytics,
    randomPositiveFeedback
) {
    data class ShowSummaryPage(


        val gameState: SharedGameState,
        val questions: List<IBasicQuestion>,


    )



    /**
     * Compose state, so the UI recomposes on each tick; the timer writes fractions, e.g. 10,000 ms
     * left gives progress 500 and a value of 0.5.
     */
    private val _progressState = mutableFloatStateOf(100f)
    var progressState
        get() = _progressState.floatValue
        internal set(value) {
            _progressState.floatValue = value
        }

    data class ShowScorePoints(val points: Int)



    /**
     * scoreChanged is the text "name :score", and isPositive tells whether the opponent's latest
     * answer earned points.
     */
    data class OnOpponentScoreChanged(
        val scoreChanged: String,
        val isPositive: Boolean,
    )

    private val timeLimitation = TimeLimitation(
        millisUntilFinished = TimeUnit.SECONDS.toMillis(20),
        object : TimeLimitation.ITimeLimitation {
            /**
             * Runs when 20 seconds pass without an answer: it logs the timeout and fails the
             * current question with its correct answer.
             */
            override fun onTimerComplete() {
                analytics.onTimeUp(questions[pageIndex.value])
                onWrongAnswer(
                    questions[pageIndex.value].correctAnswer
                )
            }

            override fun onTick(progress: Long) {
                progressState = (progress.toFloat() / 1000)
            }
        }
    )

    private var opponentScore = 0L
    private val _scorePoints = MutableStateFlow(ShowScorePoints(0))
    val scorePoints = _scorePoints.asStateFlow()

    private val _shareGameAction = MutableStateFlow<OnOpponentScoreChanged?>(null)
    val shareGameAction: StateFlow<OnOpponentScoreChanged?> = _shareGameAction.asStateFlow()

    private val _navigation = MutableStateFlow<ShowSummaryPage?>(null)
    val navigation: StateFlow<ShowSummaryPage?> = _navigation.asStateFlow()
    /**
     * Replays the opponent's answer for the current page; the next page change cancels it.
     */
    private var opponentReplay: Job? = null
    override fun onPageChanged() {
        super.onPageChanged()
        // Cancel before starting so the previous page's countdown can't finish and fail the new
        // question; the previous page's replay is cancelled for the same reason.
        timeLimitation.cancel()
        timeLimitation.start()
        opponentReplay?.cancel()
        // The opponent's current total is sent first with a positive flag, so observers see it as
        // soon as the page appears.
        opponentReplay = viewModelScope.launch {
            _shareGameAction.value =
                OnOpponentScoreChanged(
                    gameState.completedGame.player_name + " :" + opponentScore,
                    true
                )


            // Replay the opponent's recorded answer for the current question after its answer time
            val opponentAnswer: GameRepository.QuestionValue? =
                gameState.completedGame.game.firstOrNull { value ->
                    value.c_index == questions[gameState.position].position
                }
            // If the opponent has no record for this question, the total stays the same and no
            // second update is sent.
            if (opponentAnswer == null) return@launch
            // The points are added before the delay, so if the page changes during the wait they
            // still count and appear in the next page's first message.
            opponentScore += opponentAnswer.score
            // Waits opponentAnswer.time milliseconds, so the opponent's result appears at the time
            // they answered.
            delay(opponentAnswer.time)
            _shareGameAction.value =
                OnOpponentScoreChanged(
                    gameState.completedGame.player_name + " :" + opponentScore,
                    opponentAnswer.score > 0
                )
        }


    }


    override fun onGameFinish() {
        _navigation.value = ShowSummaryPage(gameState = gameState, questions)
        analytics.onGameFinished(gameState)

    }


    override fun onCorrectAnswer(iBasicQuestion: IBasicQuestion) {

        super.onCorrectAnswer(iBasicQuestion)
        timeLimitation.cancel()

        // The score is read after the base class has handled the answer and is published as a
        // whole number.
        _scorePoints.value = ShowScorePoints((gameState.score).toInt())

        // The last page ends the game instead of advancing; e.g. with 10 questions, index 9
        // finishes.
        if (pageIndex.value == questions.size - 1) {
            onGameFinish()
        } else {
            showNextQuestionView(pageIndex.value + 1)

        }

    }


    /**
     * An answer that arrives after the timer has expired counts as wrong even if it matches, and
     * the submitted text is passed along.
     */
    override fun onAnswerUpdated(answer: String) {
        if (timeLimitation.timeIsUp) {
            onWrongAnswer(
                correctAnswer = questions[pageIndex.value].correctAnswer, answer = answer
            )
        } else {
            super.onAnswerUpdated(answer)
        }

    }


    /**
     * Stops the timer so it can't fire again for this question, then advances or finishes exactly
     * as a correct answer does.
     */
    override fun onWrongAnswer(
        correctAnswer: String, answer: String?
    ) {

        super.onWrongAnswer(correctAnswer, answer)
        timeLimitation.cancel()
        _scorePoints.value = ShowScorePoints((gameState.score).toInt())

        if (pageIndex.value == questions.size - 1) {
            onGameFinish()
        } else {
            showNextQuestionView(pageIndex.value + 1)
        }

    }


}
