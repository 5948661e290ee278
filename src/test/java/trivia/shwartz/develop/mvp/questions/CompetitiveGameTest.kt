/*
 * Checks the won branch of the competitive game's summary. A SharedGameState built from the lobby
 * game and given a score passes through the same navigation arguments the game screen would send,
 * and the summary view model reports a win and posts the score to the Play Games leaderboard.
 * StandInContent gives each test its own content and server, and a signed-in account is set for
 * the test and cleared after it.
 */
package trivia.shwartz.develop.mvp.questions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.di.QuestionModule
import trivia.shwartz.develop.mvp.SharedGameState
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerFragmentDirections
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel.Action
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionsSummaryFragmentArgs
import trivia.shwartz.develop.ui.StandInContent
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.toBasicQuestions
import trivia.shwartz.develop.ui.awaitValue
import trivia.shwartz.develop.ui.utils.toBundle

/** The competitive game's summary (job 8): the win branch; ui/CompetitiveGameUiTest plays a lost game from home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompetitiveGameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var content: StandInContent
    private val server get() = content.server
    private val controller get() = content.controller
    /**
     * Built once per test instance; it reads the signed-in account set in start.
     */
    private val games = QuestionModule().provideGoogleGameManager(app)

    @Before
    fun start() {
        content = StandInContent()
        // a signed-in Play Games player, as the sign-in stand-in records it
        GoogleSignIn.setLastSignedInAccount(GoogleSignInAccount.createDefault())
    }

    @After
    fun stop() {
        content.close()
        // Cleared so a later test does not start with this account signed in.
        GoogleSignIn.setLastSignedInAccount(null)
    }


    private fun summary(state: SharedGameState, questions: android.os.Bundle): SharedQuestionSummaryViewModel {
        // The arguments are built by the Directions action and read back through the Args class,
        // so they use the keys and types that navigation uses.
        val args = SharedGameControllerFragmentDirections.sharedGameControllerToSharedQuestionsSummary(state, questions).arguments
        return SharedQuestionSummaryViewModel(SharedQuestionsSummaryFragmentArgs.fromBundle(args).toSavedStateHandle(), controller, games)
    }

    @Test
    fun theHigherScoreWinsAndReachesTheLeaderboard() {
        // The score of 50 is what the leaderboard must hold at the end.
        val state = SharedGameState(runBlocking { controller.joinLobby() }).apply { score = 50 }
        val result = summary(state, state.completedGame.questions.toBasicQuestions().toBundle())
        val actions = mutableListOf<Action>()
        // observeForever collects every action from the LiveData without a lifecycle owner.
        result.action.observeForever { actions += it }

        assertTrue(result.isSuccess.value)
        // A win first plays the success animation and then shows the won status.
        assertEquals(listOf(Action.ShowSuccessAnimation, Action.ShowWonStatus("Rivka", 3)), actions.take(2))
        // The rank position comes last, after the score is sent, so the leaderboard is read only
        // once it has appeared.
        awaitValue { actions.lastOrNull() as? Action.ShowRankPosition }
        val board = games.getLeaderBoard()!!.loadCurrentPlayerLeaderboardScore(
            "CgkIx6rdvqkCEAIQAw", LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC
        )
        // The current player's all-time public score equals the 50 set above.
        assertEquals(50L, board.result.get()!!.rawScore)
    }
}
