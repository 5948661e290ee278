/*
 * Drives BrowseControllerViewModel directly, with its questions handed in through a
 * SavedStateHandle as the Bundle that toBundle builds. It checks scoring, the Next button,
 * ratings, FillTheMissingView and the arrange list adapter. Views are built on the application
 * context and checked by walking their children, with no activity on screen.
 */
package trivia.shwartz.develop.mvp.questions

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.R
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.di.GoogleModule
import trivia.shwartz.develop.mvp.questions.view.fragments.ArrangePossibleAnswersAdapter
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.QUESTIONS
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.RandomPositiveFeedback
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.FillTheMissingView
import trivia.shwartz.develop.persistent.model.FillTheMissing
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.Question
import trivia.shwartz.develop.ui.utils.toBundle

/**
 * The browse game's rules below what MainCategoryGameTest plays through the app (jobs 3 and 6):
 * the points of a quick answer, the Next rule, the rated question, a fill-the-missing word as long as a row,
 * blanks and sentences of the fill-the-missing view and the rows of the arrange list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseGameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * toBundle keeps one list per kind of question, so the order between kinds in the given list
     * is not kept.
     */
    private fun game(questions: List<IBasicQuestion>) = BrowseControllerViewModel(
        SavedStateHandle(mapOf(QUESTIONS to questions.toBundle())), app,
        QuestionAnalytics(GoogleModule().provideAnalytics(app)), RandomPositiveFeedback(app)
    )

    /**
     * No correctAnswerIndex is passed; the first test shows that a$index is scored as right.
     */
    private fun simple(index: Int) =
        Question(id = "s$index", question = "Q$index", answers = arrayOf("a$index", "b$index"), index = index)

    @Test
    fun aQuickRightAnswerScoresTwentyAndAnAnsweredQuestionTakesNoMoreAnswers() {
        val right = game(listOf(simple(1)))
        // The page is opened and answered at once, which the test counts as a quick answer worth
        // 20 points.
        right.onPageChanged()
        right.onAnswerUpdated("a1")
        // A second answer on the same question is ignored: the score stays 20 and no wrong answer
        // is recorded.
        right.onAnswerUpdated("b1")
        assertEquals(20L, right.gameState.score)
        assertEquals(1, right.gameState.correctAnswers.size)
        assertTrue(right.gameState.wrongAnswers.isEmpty())
    }

    @Test
    fun nextOnAnUnansweredQuestionCountsItWrongFirstAndThumbsRateTheShownQuestion() {
        val questions = listOf(simple(1), simple(2))
        val game = game(questions)
        // The question on screen is found by its text, since the test does not rely on the shown
        // order.
        fun shown() = questions.single { it.problem == game.cardViewConfig.value.title }
        val first = shown()

        // The first Next on an unanswered question stays on page 0, shows the correct answer in
        // the title and records an empty answer as wrong.
        game.onNextPageClicked()
        assertEquals(0, game.pageIndex.value)
        assertEquals("correct answer: ${first.correctAnswer}", game.cardViewConfig.value.title)
        assertEquals(listOf(""), game.gameState.wrongAnswers.map { it.answer })

        // The second Next moves on to page 1.
        game.onNextPageClicked()
        assertEquals(1, game.pageIndex.value)
        game.onThumbUpClick()
        // The thumb rates the question now shown, under its position, with 1.
        assertEquals(mapOf(shown().position to 1), game.gameState.ratingMap)
    }

    @Test
    fun aFillTheMissingWordAsLongAsARowGetsARowOfItsOwn() {
        // a portrait row holds under 10 letters
        val fill = FillTheMissing(id = "f1", sentence = "Hallelujah sings Jerusalem", index = 3)
        val game = game(listOf(fill))
        val view = FillTheMissingView(app)
        // The options are the sentence's words, with the hidden word as a blank string.
        val words = game.cardViewConfig.value.options
        view.setSentence(words.toTypedArray(), game::onAnswerUpdated) {}
        val cells = editTexts(view)
        // Three words give three cells; the long word is neither dropped nor joined to another.
        assertEquals(3, cells.size)
        val blank = words.indexOfFirst { it.isBlank() }
        // Typing the hidden word into the blank's cell reports it through onAnswerUpdated, which
        // marks the question answered.
        cells[blank].setText(fill.sentence.split(' ')[blank])
        assertTrue(game.isQuestionAnswered.value)
    }

    @Test
    fun eachBlankKeepsItsOwnWordAndTheNextSentenceReplacesTheShownOne() {
        val view = FillTheMissingView(app)
        var reported = ""
        // The blanks are whitespace-only words of different lengths, at indexes 1 and 3.
        view.setSentence(arrayOf("In", "  ", "the", "   "), { reported = it }) {}
        val cells = editTexts(view)
        cells[1].setText("on")
        cells[3].setText("day")
        // The reported sentence joins all four cells with single spaces.
        assertEquals("In on the day", reported)

        // The new sentence replaces the old cells: two cells, and the new blank starts empty.
        view.setSentence(arrayOf("Shabbat", "      "), { reported = it }) {}
        assertEquals(listOf("Shabbat", ""), editTexts(view).map { it.text.toString() })
    }

    @Test
    fun arrangeRowsShowTheAnswersGivenLast() {
        val adapter = ArrangePossibleAnswersAdapter.Adapter(app, mutableListOf("a", "b"), object :
            ArrangePossibleAnswersAdapter.IArrangeAdapterCallback {
            override fun onArrange(answers: List<String>) = Unit
        }, LinearLayout.VERTICAL)
        // The rows must show c, d and e, so updateData replaces the first list instead of adding
        // to it.
        adapter.updateData(mutableListOf("c", "d", "e"))
        val parent = FrameLayout(app)
        // Each position gets its own view holder, created and bound as a RecyclerView would do it.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
        }
        assertEquals(listOf("c", "d", "e"), rows.map { it.itemView.findViewById<TextView>(R.id.answer)!!.text.toString() })
    }

    /**
     * Walks the view tree depth first, children in index order, so cells come back in the order
     * they are shown.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
