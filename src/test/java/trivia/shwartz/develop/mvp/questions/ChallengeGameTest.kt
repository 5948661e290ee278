/*
 * Exercises the challenge game through ChallengeControllerViewModel, QuestionSummaryViewModel and
 * ChallengeLevelViewModel, against the content and server that StandInContent sets up fresh for
 * each test. Time is moved on only by idleFor on the main looper's shadow, so the question timer
 * advances just when a test says. The tests cover the level list when the server cannot be
 * reached, the timer and the hearts, and how three wrong answers end the game and lead to the same
 * level again.
 */
package trivia.shwartz.develop.mvp.questions

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.di.GoogleModule
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.ChallengeControllerViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.GAME_STATE
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.QUESTIONS
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.RandomPositiveFeedback
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange.QuestionSummaryViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.challange.QuestionSummaryViewModel.Navigation
import trivia.shwartz.develop.persistent.model.IBasicQuestion
import trivia.shwartz.develop.persistent.model.IBasicQuestion.QuestionType
import trivia.shwartz.develop.persistent.model.Question
import trivia.shwartz.develop.persistent.model.type
import trivia.shwartz.develop.ui.StandInContent
import trivia.shwartz.develop.ui.awaitValue
import trivia.shwartz.develop.ui.fragments.BaseViewModel
import trivia.shwartz.develop.ui.fragments.ChallengeLevelViewModel
import trivia.shwartz.develop.ui.utils.toBundle

/** The challenge's rules (job 7) through its view models: the timer, the hearts and the end rule (the UI test is ui/ChallengeTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeGameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var content: StandInContent
    /**
     * Getters, so they read the content made in startServer for the current test; plain
     * initialisers would run earlier and touch the unset lateinit.
     */
    private val server get() = content.server
    private val controller get() = content.controller

    @Before
    fun startServer() {
        content = StandInContent()
    }

    @After
    fun stopServer() = content.close()


    @Test
    fun anUnreachableServerOffersToLoadTheLevelsAgain() {
        // The server is stopped before the view model is built, so its level request fails.
        server.stop()
        val levels = ChallengeLevelViewModel(controller)
        assertTrue(awaitValue { levels.networkRequest.value } is BaseViewModel.NetworkRequest.TryAgainV2<*>)
    }

    /**
     * The questions reach the view model through a SavedStateHandle, as a navigation argument
     * would bring them.
     */
    private fun game(questions: List<IBasicQuestion>) = ChallengeControllerViewModel(
        SavedStateHandle(mapOf(QUESTIONS to questions.toBundle())), app,
        QuestionAnalytics(GoogleModule().provideAnalytics(app)), RandomPositiveFeedback(app)
    )

    /**
     * Built from the end event's questions and game state, the same two arguments the summary
     * screen receives.
     */
    private fun summary(end: ChallengeControllerViewModel.ShowSummaryPage) = QuestionSummaryViewModel(
        SavedStateHandle(mapOf(QUESTIONS to end.questions.toBundle(), GAME_STATE to end.gameState)), controller
    )

    /** The question on screen: a select-one by its title, the level's single arrange or fill-the-missing by its type. */
    private fun shown(game: ChallengeControllerViewModel, questions: List<IBasicQuestion>) =
        game.cardViewConfig.value.let { card ->
            questions.single { it.type == card.type && (it.type != QuestionType.SELECT_ONE || it.problem == card.title) }
        }

    private fun simple(index: Int) =
        Question(id = "s$index", question = "Q$index", answers = arrayOf("a$index", "b$index"), index = index)

    @Test
    fun aTimeOutCostsOneHeartOnceAndARightAnswerStopsTheTimer() {
        val questions = listOf(simple(1), simple(2))
        val game = game(questions)
        // Opening the page starts the timer of the question shown.
        game.onPageChanged()
        val first = shown(game, questions)
        // At 10 seconds the progress is 0.5 and all 3 hearts remain; at 21 seconds a heart is
        // gone, which fits a limit of about 20 seconds.
        looper.idleFor(Duration.ofSeconds(10))
        assertEquals(0.5f, game.progressState, 0.01f)
        assertEquals(3, game.heartCount.value)
        looper.idleFor(Duration.ofSeconds(11))
        assertEquals(2, game.heartCount.value)
        // The time-out shows the correct answer, as a Next on an unanswered question does in the
        // browse game.
        assertEquals("correct answer: ${first.correctAnswer}", game.cardViewConfig.value.title)
        // taps after the time-out count nothing more
        game.onAnswerUpdated(first.correctAnswer)
        game.onAnswerUpdated("wrong")
        assertEquals(2, game.heartCount.value)
        // The time-out itself is recorded as the one wrong answer.
        assertEquals(1, game.gameState.wrongAnswers.size)
        assertTrue(game.gameState.correctAnswers.isEmpty())

        game.onNextPageClicked()
        game.onPageChanged()
        // A right answer on the second page, then 30 seconds more: no heart is lost, so the answer
        // stopped the timer.
        game.onAnswerUpdated(shown(game, questions).correctAnswer)
        looper.idleFor(Duration.ofSeconds(30))
        assertEquals(2, game.heartCount.value)
        assertEquals(1 to 1, game.gameState.correctAnswers.size to game.gameState.wrongAnswers.size)
    }

    @Test
    fun threeWrongAnswersEndTheGameOnTryAgain() {
        // Five questions, so running out of hearts, not running out of questions, ends this game.
        val questions = (1..5).map { simple(it) }
        val game = game(questions)
        // Each pass checks no navigation is pending yet, answers wrong and presses Next; hearts
        // fall to 2, 1 and then 0.
        repeat(3) { wrong ->
            game.onPageChanged()
            assertNull(game.navigationAction.value)
            game.onAnswerUpdated("wrong")
            assertEquals(2 - wrong, game.heartCount.value)
            game.onNextPageClicked()
        }
        // the third wrong answer ends the game on its page
        assertEquals(2, game.pageIndex.value)
        // The end event is a ShowSummaryPage holding the questions and the played state.
        val end = game.navigationAction.value!!

        val summary = summary(end)
        // Building the summary submits the game; the test waits until the server has one
        // submit_game call.
        awaitValue { server.submissions("submit_game").singleOrNull() }
        assertFalse(summary.completeSuccessfully.value)
        summary.onNextLevelClicked()
        // Next level on a failed game starts the level over.
        val again = awaitValue { summary.navigation.value.contentIfNotHandled as? Navigation.StartOver }
        // nothing was marked completed, so the same level is played again
        assertTrue(server.submissions("markCompletedQuestions").isEmpty())
        // StartOver carries the level's questions as the server serves them, not the five built in
        // this test.
        assertEquals(setOf("simple-01", "simple-02", "simple-03", "reorder-01", "fill-01"),
            again.questions.map { it.identifier }.toSet())
    }
}
