/*
 * Runs one round of trivia questions, shown one page at a time. The questions come shuffled from
 * saved state, and the view observes each page's card, answered flag, next-button visibility and
 * success animation as state flows. showNextQuestionView resets those flows and sets
 * gameState.position, so it has to run before any answer or rating call reads the current page;
 * the init block does this for index 0. Answers go through onAnswerUpdated to onCorrectAnswer or
 * onWrongAnswer, which flip the card and record a result in the shared game state.
 * onNextPageClicked either records a skipped question or moves on, and hands the end of the round
 * to the subclass through onGameFinish.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.question.controller

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import trivia.shwartz.develop.R
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.type
import trivia.shwartz.develop.ui.utils.toListIBasicQuestions

/**
 * Subclasses provide onGameFinish and may override the open answer and paging hooks, while the
 * per-page state flow stays here.
 */
abstract class BaseQuestionsControllerViewModel<GS : GameState>(
    savedStateHandle: SavedStateHandle,
    internal val gameState: GS,
    internal val application: Application,
    internal val analytics: QuestionAnalytics,
    internal val randomPositiveFeedback: RandomPositiveFeedback
    ) : AndroidViewModel(application) {

    private val _isQuestionAnswered = MutableStateFlow(false)
    val isQuestionAnswered: StateFlow<Boolean> = _isQuestionAnswered.asStateFlow()

    /**
     * Shuffled once at construction, so page indices follow this order rather than the Bundle's
     * order. A missing Bundle gives an empty list.
     */
    protected val questions = savedStateHandle
        .get<Bundle>(QUESTIONS)
        ?.toListIBasicQuestions()
        ?.shuffled() ?: emptyList()

    /**
     * Fixed at construction, because questions is never reassigned.
     */
    val questionsSize = questions.size

    private val _shareContent = MutableStateFlow<ShareContent?>(null)
    val shareContent: StateFlow<ShareContent?> = _shareContent.asStateFlow()

    private val _successAnimation =
        MutableStateFlow<SuccessAnimationState>(SuccessAnimationState.HideSuccessAnimation)
    val successAnimation: StateFlow<SuccessAnimationState> = _successAnimation.asStateFlow()

    val pagingEnabled: StateFlow<Boolean> = MutableStateFlow(false).asStateFlow()

    private val _pageIndex = MutableStateFlow(0)
    val pageIndex: StateFlow<Int> = _pageIndex.asStateFlow()

    private val _isNextQuestionButtonVisible = MutableStateFlow(false)
    val isNextQuestionButtonVisible: StateFlow<Boolean> = _isNextQuestionButtonVisible.asStateFlow()

    /**
     * Placeholder values until the init block fills the card with the first question.
     */
    private val _cardViewConfig = MutableStateFlow(
        CardViewConfig("", emptyList(), null, IBasicQuestion.QuestionType.SELECT_ONE, R.color.colorPrimaryDark, false)
    )

    val cardViewConfig = _cardViewConfig

    init {
        showNextQuestionView(_pageIndex.value)
    }

    open fun onPageChanged() {
        gameState.onPageChanged()
    }

    /**
     * An unanswered page that is not the last needs two clicks: the first records a wrong answer
     * and flips the card, and the second moves on. Example: on index 2 with only 2 results
     * recorded, 2 < 3 records a wrong answer; the next click sees 3 results and shows index 3. On
     * the last page, onGameFinish is called without recording anything.
     */
    open fun onNextPageClicked() {
        val pageIndex = _pageIndex.value

        if ((pageIndex + 1) in questions.indices) {
            // An unanswered question counts as a wrong answer before moving on
            if (gameState.correctAnswers.size + gameState.wrongAnswers.size < (pageIndex + 1)) {
                onWrongAnswer(questions[pageIndex].correctAnswer)
            } else {
                showNextQuestionView(pageIndex + 1)
            }
        } else {
            onGameFinish()
        }
    }

    abstract fun onGameFinish()

    /**
     * Marks the page answered so later onAnswerUpdated calls are ignored. The result records the
     * correct answer itself as the player's answer.
     */
    protected open fun onCorrectAnswer(iBasicQuestion: IBasicQuestion) {
        _isQuestionAnswered.update { true }
        _isNextQuestionButtonVisible.update { true }
        _cardViewConfig.update {
            it.copy(
                title = randomPositiveFeedback(),
                backgroundCardColor = android.R.color.holo_green_light,
                flip = true
            )
        }
        gameState.addPositiveResult(GameState.Result(iBasicQuestion, iBasicQuestion.correctAnswer))
        _successAnimation.update { SuccessAnimationState.ShowSuccessAnimation }
    }

    /**
     * Rates the question at gameState.position, which showNextQuestionView sets, and passes the
     * question's own position field rather than the page index.
     */
    fun onThumbDownClick() {
        val problem = questions[gameState.position].problem
        analytics.onThumbDownClick(problem)
        gameState.rateDown(questions[gameState.position].position)
    }

    fun onThumbUpClick() {
        val problem = questions[gameState.position].problem
        analytics.onThumbUpClick(problem)
        gameState.rateUp(questions[gameState.position].position)
    }

    /**
     * Builds plain text from the header, the problem and one bulleted line per answer in shuffled
     * order, then publishes it on shareContent and reports the problem to analytics.
     */
    fun onShareQuestionClicked() {
        val content = StringBuilder("ֿֿֿֿמה לדעתך התשובה הנכונה  לשאלה:\n")

        val question = questions[_pageIndex.value]
        val answers = question.shuffledAnswers

        content.append(question.problem + "\n")

        answers.forEach { answer ->
            content.append("• $answer\n")
        }

        content.append("משחק טריוויה ביהדות\nקישור להורדה\nhttps://play.google.com/store/apps/details?id=trivia.shwartz.develop")

        _shareContent.update { ShareContent(content.toString()) }
        val problem = questions[_pageIndex.value].problem
        analytics.onShareQuestionClicked(problem)
    }

    /**
     * Does nothing once the page is answered. Select-one answers are settled on the first attempt
     * and reported to analytics. Arrange and fill-the-missing answers settle only when correct, so
     * the player can try again.
     */
    open fun onAnswerUpdated(answer: String) {
        val question = questions[pageIndex.value]

        if (!isQuestionAnswered.value) {
            when (question.type) {
                IBasicQuestion.QuestionType.SELECT_ONE -> {
                    val correctAnswer = question.correctAnswer
                    val isCorrect = question.correctAnswer == answer
                    if (isCorrect) {
                        onCorrectAnswer(question)
                    } else {
                        onWrongAnswer(correctAnswer, answer)
                    }
                    analytics.onAnswer(question, answer)
                }
                IBasicQuestion.QuestionType.ARRANGE,
                IBasicQuestion.QuestionType.FILL_THE_MISSING -> {
                    val isCorrect = question.correctAnswer == answer
                    if (isCorrect) {
                        onCorrectAnswer(question)
                    } else {
                        // The question stays open; only the next button is shown
                        _isNextQuestionButtonVisible.update { true }
                    }
                }
            }
        }
    }

    /**
     * The index must lie in questions.indices; onNextPageClicked checks this before calling. The
     * flags and the animation are reset before the card loads, so the previous page's state does
     * not carry over.
     */
    internal fun showNextQuestionView(index: Int) {
        // The page being shown, so ratings and the opponent replay read this question
        gameState.position = index
        _pageIndex.update { index }
        _isNextQuestionButtonVisible.update { false }
        _isQuestionAnswered.update { false }
        _successAnimation.update { SuccessAnimationState.HideSuccessAnimation }

        val question = questions[index]
        // Only select-one shows the problem text as the title; the other types show an instruction
        // string.
        val title = when (question.type) {
            IBasicQuestion.QuestionType.SELECT_ONE -> question.problem
            IBasicQuestion.QuestionType.ARRANGE -> application.getString(R.string.drag_to_reorder)
            IBasicQuestion.QuestionType.FILL_THE_MISSING -> application.getString(R.string.fill_the_missing)
        }

        _cardViewConfig.update {
            CardViewConfig(
                title,
                question.shuffledAnswers,
                question.imageUrl,
                question.type,
                R.color.colorPrimaryDark,
                false
            )
        }
    }

    /**
     * answer is null when the page was skipped through onNextPageClicked, and the result then
     * records an empty string. The question is taken from pageIndex, not gameState.position.
     */
    internal open fun onWrongAnswer(correctAnswer: String, answer: String? = null) {
        _isQuestionAnswered.update { true }
        _isNextQuestionButtonVisible.update { true }
        _cardViewConfig.update {
            it.copy(
                title = application.getString(R.string.correct_answer) + correctAnswer,
                backgroundCardColor = android.R.color.holo_red_light,
                flip = true
            )
        }
        gameState.addNegativeResult(GameState.Result(questions[pageIndex.value], answer ?: ""))
    }

    /**
     * A plain class, equal only to itself, so sharing the same text again is a new value.
     */
    class ShareContent(
        val sharedContent: String
    )

    /**
     * Show is set on a correct answer, and Hide is set on every page change.
     */
    sealed class SuccessAnimationState {
        data object ShowSuccessAnimation : SuccessAnimationState()

        data object HideSuccessAnimation : SuccessAnimationState()
    }
}
