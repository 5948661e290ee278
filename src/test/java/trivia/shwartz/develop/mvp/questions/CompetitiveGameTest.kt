package trivia.shwartz.develop.mvp.questions

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import com.google.firebase.auth.FirebaseAuth
import gameserver.GameServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import trivia.shwartz.develop.controllers.QuestionAnalytics
import trivia.shwartz.develop.di.DatabaseModule
import trivia.shwartz.develop.di.GameModule
import trivia.shwartz.develop.di.GoogleModule
import trivia.shwartz.develop.di.QuestionModule
import trivia.shwartz.develop.mvp.SharedGameState
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.RandomPositiveFeedback
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerFragmentArgs
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerFragmentDirections
import trivia.shwartz.develop.mvp.questions.view.fragments.question.controller.SharedGameControllerViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionSummaryViewModel.Action
import trivia.shwartz.develop.mvp.questions.view.fragments.summary.shared.SharedQuestionsSummaryFragmentArgs
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.GameLobbyFragmentDirections
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.GameLobbyViewModel
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.waiting.toBasicQuestions
import trivia.shwartz.develop.ui.utils.toBundle

/** The competitive game (job 8): lobby, game and summary view models, built as the app's modules build them. */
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
    fun lobbyFindsTheRecordedGameWhichIsReplayedAndSummedUp() {
        val lobby = GameLobbyViewModel(controller)
        lobby.play()
        val found = waitFor { lobby.action.value } as GameLobbyViewModel.Action.GameFound
        val toGame = GameLobbyFragmentDirections.waitingScreenToGame(
            found.gameState, found.gameState.completedGame.questions.toBasicQuestions().toBundle()
        )
        val game = SharedGameControllerViewModel(
            SharedGameControllerFragmentArgs.fromBundle(toGame.arguments).toSavedStateHandle(), app,
            QuestionAnalytics(GoogleModule().provideAnalytics(app)), RandomPositiveFeedback(app)
        )

        // every question times out after 20 s; meanwhile the opponent's recorded points come in
        val shown = mutableListOf<Long>()
        repeat(game.questionsSize) { page ->
            game.onPageChanged()
            ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS)
            assertEquals(page, game.pageIndex.value)
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
            shown += game.shareGameAction.value!!.scoreChanged.substringAfter("Rivka :").toLong()
        }
        val recorded = found.gameState.completedGame.game.map { it.score }
        assertEquals(recorded.sorted(), shown.zipWithNext { a, b -> b - a }.plus(shown.first()).sorted())
        assertEquals(47L, shown.last())
        val end = game.navigation.value!!
        assertEquals(5, end.gameState.wrongAnswers.size)

        // 0 against 47: lost by 47; the score goes to the server and the leaderboard, and the rank comes back
        val result = summary(end.gameState, end.questions.toBundle())
        val actions = mutableListOf<Action>()
        result.action.observeForever { actions += it }
        assertEquals(Action.ShowFailureStatus("Rivka", 47), actions[1])
        assertFalse(result.isSuccess.value)
        assertEquals(Action.ShowRankPosition("1"), waitFor { actions.lastOrNull() as? Action.ShowRankPosition })
        assertEquals(0L, server.submissions("completedCompetitiveGameV2").single()["score"].let { (it as Number).toLong() })
        result.onPlayAgainClicked()
        assertEquals(Action.ShowWaitingRoom, actions.last())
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

    @Test
    fun anHttpErrorFromTheServerMeansNoGameFound() {
        server.failGames(true)
        val lobby = GameLobbyViewModel(controller)
        lobby.play()
        assertEquals(GameLobbyViewModel.Action.NoGameAvailable, waitFor { lobby.action.value })
    }
}
