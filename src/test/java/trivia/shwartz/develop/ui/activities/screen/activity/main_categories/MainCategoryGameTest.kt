/*
 * Plays one whole browse game through the UI on Robolectric. The launcher's first clickable card
 * starts MainQuestionsScreenActivity with the questions in its intent. The test launches that
 * activity and answers each page by its type, reading game state from the view models of the shown
 * fragment. Compose nodes are found by text or content description, while the reorder list and
 * fill-the-missing cells are classic views found by walking the window's view tree.
 */
package trivia.shwartz.develop.ui.activities.screen.activity.main_categories

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import trivia.shwartz.develop.GameServerRule
import trivia.shwartz.develop.R
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.BrowseControllerViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.components.FillTheMissingView
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.browes.BrowseSummaryViewModel
import trivia.shwartz.develop.persistent.model.IBasicQuestion.QuestionType
import trivia.shwartz.develop.persistent.model.type
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode
import trivia.shwartz.develop.ui.utils.toListIBasicQuestions

/**
 * Native graphics let View.draw paint real pixels for successShapePixels; at mdpi one dp is one
 * pixel, so the window is 400 by 1000.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1000dp-mdpi")
class MainCategoryGameTest {
    @get:Rule
    val compose = createAndroidComposeRule<ActivityChooseGameMode>()
    private lateinit var game: MainQuestionsScreenActivity

    /**
     * Jobs 3 and 6: the main category card opens its questions from Room in the browse game; every kind is
     * answered, shared and rated; the summary gives stars and an overview, and home goes back to the launcher.
     */
    @Test
    fun mainCategoryGameIsPlayedToTheSummaryAndHome() {
        // Waits up to 20 s for loading to end, then taps the first clickable node in semantics
        // order, taken as the main category card.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(hasClickAction())[0].performClick()
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity on the next
        // line.
        server.waitFor("the main category game") { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(MainQuestionsScreenActivity::class.java.name, intent.component?.className)
        // stubs/data: "holidays" holds three select-one, one reorder and one fill-the-missing question
        val questions = intent.getBundleExtra(QUESTIONS)!!.toListIBasicQuestions()
        assertEquals(
            mapOf(QuestionType.SELECT_ONE to 3, QuestionType.ARRANGE to 1, QuestionType.FILL_THE_MISSING to 1),
            questions.groupingBy { it.type }.eachCount()
        )
        // Robolectric only records the started intent, so the game is launched from it here and
        // onActivity keeps the instance.
        ActivityScenario.launch<MainQuestionsScreenActivity>(intent).onActivity { game = it }
        // Taken once from the question controller fragment and read on every page of the loop.
        val model = model<BrowseControllerViewModel>()
        // Looked up by name; a missing success_feedback_N gives id 0, on which getString throws,
        // so all nine must exist.
        val praise = (1..9).map { game.getString(game.resources.getIdentifier("success_feedback_$it", "string", game.packageName)) }

        var selectOnes = 0
        repeat(questions.size) { page ->
            waitForText("${page + 1}/${questions.size}")
            // Read once the counter shows, e.g. "3/5" for page index 2; single then needs exactly
            // one question whose problem is the title.
            val card = model.cardViewConfig.value
            when (card.type) {
                QuestionType.SELECT_ONE -> {
                    val question = questions.single { it.problem == card.title }
                    compose.onNodeWithText(question.problem).assertExists()
                    if (selectOnes == 0) {
                        compose.onNodeWithContentDescription("Share").performClick()
                        compose.waitForIdle()
                        val shared = shadowOf(game).nextStartedActivity
                        assertEquals(Intent.ACTION_SEND, shared.action)
                        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains(question.problem + "\n• "))
                        compose.onNodeWithContentDescription("Thumb Down").performClick()
                        // Map equality also checks that the thumb-down -1 is the only rating kept
                        // so far.
                        assertEquals(mapOf(question.position to -1), model.gameState.ratingMap)
                    }
                    // the second select-one is answered wrong, the others right
                    val right = selectOnes++ != 1
                    val score = model.gameState.score
                    // at rest the success animation draws nothing over the answers; a right answer plays it
                    assertEquals(0, successShapePixels())
                    // With the clock paused, the tap starts the animation and advanceTimeBy moves
                    // exactly one second into it before pixels are counted; auto-advance comes
                    // back afterwards so later waits progress.
                    compose.mainClock.autoAdvance = false
                    compose.onNodeWithText(
                        if (right) question.correctAnswer else question.shuffledAnswers.first { it != question.correctAnswer }
                    ).performClick()
                    compose.mainClock.advanceTimeBy(1_000)
                    assertEquals(right, successShapePixels() > 0)
                    compose.mainClock.autoAdvance = true
                    if (right) {
                        compose.waitUntil(5_000) { praise.any { compose.onAllNodes(hasText(it)).fetchSemanticsNodes().isNotEmpty() } }
                        assertTrue(model.gameState.score > score)
                    } else {
                        // The correct_answer text is joined directly to the right answer, and the
                        // score stays.
                        waitForText(game.getString(R.string.correct_answer) + question.correctAnswer)
                        assertEquals(score, model.gameState.score)
                    }
                    compose.onNodeWithContentDescription("Next Question").performClick()
                }
                QuestionType.ARRANGE -> {
                    // Target order: the correct answer's words, split on single spaces, one per
                    // row.
                    arrange(questions.single { it.type == QuestionType.ARRANGE }.correctAnswer.split(' '))
                    assertTrue(model.isQuestionAnswered.value)
                    compose.onNodeWithContentDescription("Next Question").performClick()
                }
                QuestionType.FILL_THE_MISSING -> {
                    // Only the blank cell is focusable, and its index picks the word from the
                    // problem split on spaces, e.g. cells a, [ ], c and problem "a b c" give "b".
                    val cells = game.window.decorView.views(FillTheMissingView::class.java).single().views(EditText::class.java)
                    val blank = cells.indexOfFirst { it.isFocusable }
                    val word = questions.single { it.type == QuestionType.FILL_THE_MISSING }.problem.split(' ')[blank]
                    // a wrong word leaves the question open with Next shown
                    cells[blank].setText("x".repeat(word.length))
                    compose.onNodeWithContentDescription("Next Question").assertExists()
                    assertFalse(model.isQuestionAnswered.value)
                    cells[blank].setText(word)
                    assertTrue(model.isQuestionAnswered.value)
                    // Done stands in for Next; the next pass then waits for the next counter or,
                    // after the last page, the summary.
                    cells[blank].onEditorAction(EditorInfo.IME_ACTION_DONE)
                }
            }
        }

        // The home button shows on the summary, so this waits for the game's end.
        waitForText(game.getString(R.string.home_screen_button))
        // 4 of 5 answered right: 5 x 4 / 5 stars
        assertEquals(4f, model<BrowseSummaryViewModel>().starCount.value.star)
        compose.onNodeWithText(game.getString(R.string.overview_button)).performClick()
        questions.forEach { waitForText(it.problem) }
        // one row for each answer of a select-one question
        questions.filter { it.type == QuestionType.SELECT_ONE }.flatMap { it.shuffledAnswers }.forEach { waitForText("• $it") }
        game.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText(game.getString(R.string.home_screen_button)).performClick()
        compose.waitForIdle()
        val home = shadowOf(game).nextStartedActivity
        assertEquals(ActivityChooseGameMode::class.java.name, home.component?.className)
        // The mask checks that CLEAR_TOP is set whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * hasText by default needs a text equal to the string, not one containing it.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Pixels on screen in the colour of the success animation's shape. */
    private fun successShapePixels(): Int {
        val view = game.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The bitmap has the window's size, so getPixels uses view.width as its row stride.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, view.width, 0, 0, view.width, view.height) }
        // Only a narrow colour band counts: (255, 190, 0) does, while (255, 170, 0) and (255, 255,
        // 0) do not.
        return pixels.count { Color.red(it) > 250 && Color.green(it) in 185..200 && Color.blue(it) < 20 }
    }

    /** The view model of the fragment the browse graph shows now. */
    private inline fun <reified T : ViewModel> model(): T {
        // The host must hold exactly one child fragment, or single throws; ViewModelProvider on
        // that fragment returns its model of class T, made on first request, and reified T names
        // the class.
        val host = game.supportFragmentManager.findFragmentById(R.id.fragment_holder)!!
        return ViewModelProvider(host.childFragmentManager.fragments.single() as Fragment)[T::class.java]
    }

    /** Drags rows onto the row above until the list shows [order], as a player does. */
    private fun arrange(order: List<String>) {
        val list = game.window.decorView.views(RecyclerView::class.java).single()
        // Rows are ordered by their top edge on screen, not by child index.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
        fun shown() = rows().map { it.findViewById<TextView>(R.id.answer)!!.text.toString() }
        // If the list already shows the answer, the first two rows are swapped, so at least one
        // drag is made; the loop swaps them back.
        if (shown() == order) drag(list, rows()[1], rows()[0])
        // Each pass moves the first misplaced word one row up, e.g. [b, c, a] for [a, b, c]: a
        // goes to index 1, then 0.
        while (shown() != order) {
            val wrong = shown().indices.first { shown()[it] != order[it] }
            val from = shown().indexOf(order[wrong])
            drag(list, rows()[from], rows()[from - 1])
        }
    }

    private fun drag(list: RecyclerView, row: View, above: View) {
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        // Target: the row's centre raised by the gap between the two tops plus one pixel, e.g.
        // tops 200 and 100 with height 100 move the touch from 250 to 149.
        val to = y + above.top - row.top - 1
        val time = SystemClock.uptimeMillis()
        // All events share one down time; the move goes in two steps and is repeated at the target
        // before release.
        listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to (y + to) / 2, MotionEvent.ACTION_MOVE to to,
            MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to).forEach { (action, at) ->
            list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, x, at, 0))
        }
        // Runs main-looper work due within one second of Robolectric time before rows are read
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        compose.waitForIdle()
    }

    /**
     * Depth-first: the view itself when it matches, then each child's matches in child order.
     */
    private fun <T : View> View.views(type: Class<T>): List<T> = listOfNotNull(type.takeIf { it.isInstance(this) }?.cast(this)) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).views(type) } } ?: emptyList())

    companion object {
        /** Started before the application, which reads the server's address when it starts. */
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}
