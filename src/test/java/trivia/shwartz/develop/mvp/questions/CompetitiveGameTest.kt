package trivia.shwartz.develop.mvp.questions

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import com.google.firebase.auth.FirebaseAuth
import gameserver.GameServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import trivia.shwartz.develop.api.ExecuteApiCall
import trivia.shwartz.develop.api.GameApiImpl
import trivia.shwartz.develop.api.di.NetworkModule
import trivia.shwartz.develop.di.DatabaseModule
import trivia.shwartz.develop.di.GameModule
import trivia.shwartz.develop.di.QuestionModule
import trivia.shwartz.develop.mvp.SharedGameState
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerFragmentDirections
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel.Action
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionsSummaryFragmentArgs
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.toBasicQuestions
import trivia.shwartz.develop.ui.utils.toBundle

/** The competitive game's summary (job 8): the win branch; ui/CompetitiveGameUiTest plays a lost game from home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompetitiveGameTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val database = DatabaseModule().let { it.provideDatabase(app, it.provideLastContentUpdate(app)) }
    private lateinit var server: GameServer
    private val controller by lazy {
        val network = NetworkModule()
        val api = network.provideGameApi(network.provideRetrofit(network.provideOkHttpClient()))
        GameModule().provideGameController(database, network.provideGameRepository(GameApiImpl(ExecuteApiCall(), api)))
    }
    private val games = QuestionModule().provideGoogleGameManager(app)

    @Before
    fun start() {
        server = GameServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.baseUrl())
        FirebaseAuth.getInstance().signInAnonymously()
        // a signed-in Play Games player, as the sign-in stand-in records it
        GoogleSignIn.setLastSignedInAccount(GoogleSignInAccount.createDefault())
    }

    @After
    fun stop() {
        server.stop()
        database.close()
        GoogleSignIn.setLastSignedInAccount(null)
    }

    /** Runs the main looper until [value] gives something (network and IO work end on it). */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun summary(state: SharedGameState, questions: android.os.Bundle): SharedQuestionSummaryViewModel {
        val args = SharedGameControllerFragmentDirections.sharedGameControllerToSharedQuestionsSummary(state, questions).arguments
        return SharedQuestionSummaryViewModel(SharedQuestionsSummaryFragmentArgs.fromBundle(args).toSavedStateHandle(), controller, games)
    }

    @Test
    fun theHigherScoreWinsAndReachesTheLeaderboard() {
        val state = SharedGameState(runBlocking { controller.joinLobby() }).apply { score = 50 }
        val result = summary(state, state.completedGame.questions.toBasicQuestions().toBundle())
        val actions = mutableListOf<Action>()
        result.action.observeForever { actions += it }

        assertTrue(result.isSuccess.value)
        assertEquals(listOf(Action.ShowSuccessAnimation, Action.ShowWonStatus("Rivka", 3)), actions.take(2))
        waitFor { actions.lastOrNull() as? Action.ShowRankPosition }
        val board = games.getLeaderBoard()!!.loadCurrentPlayerLeaderboardScore(
            "CgkIx6rdvqkCEAIQAw", LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC
        )
        assertEquals(50L, board.result.get()!!.rawScore)
    }
}
