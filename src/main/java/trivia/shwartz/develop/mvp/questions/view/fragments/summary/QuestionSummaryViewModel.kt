/*
 * Base view model for the summary screen. It restores the finished game's state and its question
 * list from the saved state handle, then pairs each answer with its question. Both entries must be
 * present; otherwise `!!` throws while the model is built.
 */
package trivia.shwartz.develop.mvp.questions.view.fragments.summary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import kotlin.Pair
import trivia.shwartz.develop.mvp.GameState
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.GAME_STATE
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.QUESTIONS
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.ui.fragments.BaseViewModel
import trivia.shwartz.develop.ui.utils.toListIBasicQuestions

abstract class QuestionSummaryViewModel<T : GameState>(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    internal val gameResult: T = savedStateHandle.get<T>(GAME_STATE)!!

    private val questions: List<IBasicQuestion> = savedStateHandle.get<Bundle>(QUESTIONS)!!.toListIBasicQuestions()

    /**
     * Correct answers come first, then wrong ones. Each answer is paired with the question whose
     * position equals its index. For example, an answer with index 3 pairs with the question at
     * position 3, and first throws if there is no such question.
     */
    val overviewQuestions: List<Pair<String, IBasicQuestion>> =
        (gameResult.correctAnswers + gameResult.wrongAnswers).mapTo(mutableListOf()) { it.answer to questions.first { question -> question.position == it.index } }


}
