/*
 * Drives the challenge flow end to end under Robolectric, against the game server that
 * GameServerRule starts once for the class. The single test taps the home trophy and launches the
 * recorded ChallengeActivity intent itself. It plays level 1 by answering the select-one questions
 * and letting the others time out, then checks the server submissions and the switch to level 2.
 * Helpers read state from two places: the compose semantics tree (texts, hearts) and the
 * ChallengeControllerFragment arguments, whose QUESTIONS bundle holds the game's question list. A
 * last part relaunches the level list and checks that a recreated list starts nothing by itself.
 */
package trivia.shwartz.develop.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trivia.shwartz.develop.GameServerRule
import trivia.shwartz.develop.R
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.ChallengeControllerFragment
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.QUESTIONS
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.type
import trivia.shwartz.develop.ui.activities.screen.activity.challange_activity.ChallengeActivity
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode
import trivia.shwartz.develop.ui.activities.screen.activity.main_categories.MainQuestionsScreenActivity
import trivia.shwartz.develop.ui.utils.toListIBasicQuestions

/** The challenge (job 7) from the trophy on home, against the game server stand-in (stubs/data/levels.json). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class ChallengeTest {
    /**
     * Launches home for each test; the challenge activity is not started by this rule but launched
     * by hand from the intent home records.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ActivityChooseGameMode>()

    /**
     * Polls the semantics tree for up to 10 s until a node with exactly this text exists, and
     * fails the test on timeout.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Counts the hearts on screen, one node per heart, matched by a content description containing
     * "Heart "; it drops by one for each timed-out question.
     */
    private fun hearts() = compose.onAllNodes(hasContentDescription("Heart ", substring = true)).fetchSemanticsNodes().size

    /** The questions the challenge game on screen was started with. */
    private fun ChallengeActivity.gameQuestions(): List<IBasicQuestion> =
        supportFragmentManager.findFragmentById(R.id.fragment_holder)!!.childFragmentManager.fragments
            .single { it is ChallengeControllerFragment }.let(Fragment::requireArguments)
            .getBundle(QUESTIONS)!!.toListIBasicQuestions()

    /**
     * Waits for the page counter "1/5", which means a game has started, then reads that game's
     * question ids; onActivity runs the block on the main thread before returning, so ids is set
     * by the return.
     */
    private fun ActivityScenario<ChallengeActivity>.gameIds(): Set<String> {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("1/5")).fetchSemanticsNodes().isNotEmpty() }
        var ids = emptySet<String>()
        onActivity { activity -> ids = activity.gameQuestions().map { it.identifier }.toSet() }
        return ids
    }

    /**
     * Expected question ids of level n: three select-one ids numbered 3n-2 to 3n, plus one reorder
     * id and one fill id, e.g. level(2) gives simple-04, simple-05, simple-06, reorder-02 and
     * fill-02; the literal 0 yields two-digit ids only while 3n stays below 10.
     */
    private fun level(n: Int) =
        setOf("simple-0${3 * n - 2}", "simple-0${3 * n - 1}", "simple-0${3 * n}", "reorder-0$n", "fill-0$n")

    @Test
    fun theTrophyPlaysTheUsersLevelSubmitsItAndStartsTheNextLevel() {
        // The clickable nodes are indexed only after "Loading..." is gone, since their order is
        // what gives index 3 its meaning.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(hasClickAction())[3].performClick()
        // Robolectric records the started challenge activity instead of running it, so the test
        // waits for that record and launches the intent itself.
        server.waitFor("the challenge screen") { shadowOf(compose.activity).peekNextStartedActivity() != null }
        val challenge = ActivityScenario.launch<ChallengeActivity>(shadowOf(compose.activity).nextStartedActivity)

        // getUserLevel: level 1 of 3 is open (the others show the lock)
        waitForText("1")
        // Only level 1 is numbered; a "2" would mean a second level is open.
        compose.onNodeWithText("2").assertDoesNotExist()
        compose.onNodeWithText("1").performClick()
        assertEquals(level(1), challenge.gameIds())
        // Kept for the page loop, which needs each question's problem text and correct answer.
        lateinit var questions: List<IBasicQuestion>
        challenge.onActivity { questions = it.gameQuestions() }

        assertEquals(3, hearts())
        // Before any answer, the game screen carries a progress bar node and a zero score.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).assertExists()
        compose.onNodeWithText("Score:0").assertExists()
        for (page in 1..5) {
            waitForText("$page/5")
            // Finds which of the game's questions is on this page by looking for its problem text;
            // null if none of them is shown.
            val question = questions.firstOrNull { compose.onAllNodes(hasText(it.problem)).fetchSemanticsNodes().isNotEmpty() }
            if (question != null && question.type == IBasicQuestion.QuestionType.SELECT_ONE) {
                // A select-one question is answered by tapping the text of its correct answer, so
                // it costs no heart.
                compose.onNodeWithText(question.correctAnswer).performClick()
            } else {
                // arrange and fill-the-missing are left to time out: one heart each
                val before = hearts()
                // Advances the main looper clock by 21 s so the question timer runs out without
                // waiting in real time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
                compose.waitForIdle()
                assertEquals(before - 1, hearts())
            }
            compose.onNodeWithContentDescription("Next Question").performClick()
        }

        // summary: two wrong, so the level is completed and the played game submitted
        waitForText("Questions Review")
        // Both submissions reach the server asynchronously after the summary shows, so each one is
        // polled for.
        server.waitFor("the completed questions") { server.server.submissions("markCompletedQuestions").isNotEmpty() }
        server.waitFor("the played game") { server.server.submissions("submit_game").isNotEmpty() }
        // Exactly one game was submitted, holding one entry per page: five for a level.
        assertEquals(5, (server.server.submissions("submit_game").single()["game"] as List<*>).size)
        // Taps the last clickable node on the summary; the checks that follow expect the summary
        // to close and level 2 to start in the same activity.
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size.let { compose.onAllNodes(hasClickAction())[it - 1] }
            .performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Questions Review")).fetchSemanticsNodes().isEmpty() }
        assertEquals(level(2), challenge.gameIds())
        // The new level starts again with three hearts, though level 1 ended with 3 - 2 = 1.
        assertEquals(3, hearts())
        challenge.close()

        // back on the level list, level 1 is below the user's level and opens in the browse game
        ActivityScenario.launch(ChallengeActivity::class.java).use { levels ->
            waitForText("2")
            // Tapping a level below the user's level starts MainQuestionsScreenActivity with that
            // level's questions, not a challenge game.
            compose.onNodeWithText("1").performClick()
            lateinit var activity: ChallengeActivity
            levels.onActivity { activity = it }
            server.waitFor("the browse game") { shadowOf(activity).peekNextStartedActivity() != null }
            val browse = shadowOf(activity).nextStartedActivity
            assertEquals(MainQuestionsScreenActivity::class.java.name, browse.component!!.className)
            assertEquals(level(1), browse.getBundleExtra(QUESTIONS)!!.toListIBasicQuestions().map { it.identifier }.toSet())

            // a recreated level list (rotation) shows the levels again and opens no level by itself
            levels.recreate()
            waitForText("2")
            levels.onActivity { activity = it }
            // Drains the main looper so that any start the recreated activity would make has
            // already happened before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(activity).peekNextStartedActivity())
        }
    }

    companion object {
        /** Started before the application, which reads the server's address when it starts. */
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}
