/*
 * Exercises the competitive game and the leaderboard entries of home under Robolectric, against
 * the class-wide GameServerRule server. openFromHome is the shared entry: it taps a home card,
 * runs the Google sign-in activity with Robolectric, feeds that activity's result back to home and
 * returns the intent home starts next. The competitive test steps the lobby through its navigation
 * destinations by advancing the main looper clock. The error test first sets the server to fail
 * and then stops it. The @After hook clears the signed-in account, because openFromHome expects
 * the sign-in activity to run first.
 */
package trivia.shwartz.develop.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import gameserver.GameServer
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import trivia.shwartz.develop.GameServerRule
import trivia.shwartz.develop.R
import trivia.shwartz.develop.di.QuestionModule
import trivia.shwartz.develop.ui.activities.screen.activity.choose_game_mode.ActivityChooseGameMode
import trivia.shwartz.develop.ui.activities.screen.activity.invitation_game.InvitationActivity

/** Competitive game (job 8) and leaderboard (job 9), from the home cards through the Play Games sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class CompetitiveGameUiTest {
    @get:Rule
    val compose = createAndroidComposeRule<ActivityChooseGameMode>()

    @After
    fun signOutOfPlayGames() = GoogleSignIn.setLastSignedInAccount(null)

    /** Taps a home card; nobody is on Play Games, so the sign-in activity runs first. Returns the screen started then. */
    private fun openFromHome(card: Int): Intent {
        // Card indexes count clickable nodes, so they are only valid once loading is over.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Loading...")).fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(hasClickAction())[card].performClick()
        val home = shadowOf(compose.activity)
        server.waitFor("the sign-in activity") { home.peekNextStartedActivityForResult() != null }
        // Takes the sign-in intent out of the for-result queue; Robolectric also lists it among
        // plain started intents, which the next line discards so the later wait only matches the
        // screen that follows.
        val signIn = home.nextStartedActivityForResult.intent
        home.nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val hub = Robolectric.buildActivity(Class.forName(signIn.component!!.className) as Class<Activity>, signIn).setup().get()
        home.receiveResult(signIn, Activity.RESULT_OK, shadowOf(hub).resultIntent)
        server.waitFor("the next screen") { home.peekNextStartedActivity() != null }
        return home.nextStartedActivity
    }

    /**
     * Returns the whole joined text of the first node whose text contains prefix, or null when no
     * such node exists.
     */
    private fun text(prefix: String) = compose.onAllNodes(hasText(prefix, substring = true)).fetchSemanticsNodes()
        .firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * Reads the id of the lobby NavHostFragment's current destination on the main thread; null if
     * there is none yet.
     */
    private fun ActivityScenario<InvitationActivity>.destination(): Int? {
        var id: Int? = null
        onActivity {
            id = (it.supportFragmentManager.findFragmentById(R.id.ia_fragment_holder) as NavHostFragment)
                .navController.currentDestination?.id
        }
        return id
    }

    /** Job 8: lobby, the game against Rivka's recorded answers (all timed out here), the summary and play again. */
    @Test
    fun competitiveCardPlaysTheRecordedGameAndSubmitsTheScore() {
        val lobby = ActivityScenario.launch<InvitationActivity>(openFromHome(4))
        // The lobby moves to the game fragment once the recorded game has loaded from the server.
        server.waitFor("the recorded game") { lobby.destination() == R.id.sharedGameControllerFragment }

        // 20 s a question; meanwhile the opponent's recorded points come in
        val shown = mutableListOf<String?>()
        // Each pass lets compose settle, advances 20.5 s so one question's timer lapses, then
        // records the opponent label, or null when it is absent; the loop ends when navigation
        // leaves the game.
        while (lobby.destination() == R.id.sharedGameControllerFragment) {
            compose.waitForIdle()
            ShadowLooper.idleMainLooper(20_500, TimeUnit.MILLISECONDS)
            shown += text("Opponent points")
        }
        // each 20 s the label has grown by at most one of Rivka's recorded answers (12, 0, 13, 11, 11), up to 47 in all
        val totals = listOf(0L) + shown.filterNotNull().map { it.substringAfter("Opponent points: Rivka :").toLong() }
        assertTrue(totals.zipWithNext { a, b -> b - a }.all { it in setOf(0L, 11L, 12L, 13L) } && totals.last() > 0)

        // 0 against 47: lost; the score goes to the server and to the leaderboard, whose rank shows
        compose.waitUntil(10_000) { text("Your leaderboard rank") != null }
        // Every question timed out, so the player scored 0 and the margin equals the opponent's
        // full total.
        assertEquals("Rivka beat you by 47 points", text("beat you"))
        // Loads the current player's all-time public score from the app's own leaderboard client,
        // so the label can be compared with the rank that client reports.
        val board = QuestionModule().provideGoogleGameManager(compose.activity).getLeaderBoard()!!
            .loadCurrentPlayerLeaderboardScore("CgkIx6rdvqkCEAIQAw", LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
        assertEquals("Your leaderboard rank: ${board.result.get()!!.displayRank}", text("Your leaderboard rank"))
        assertEquals(0L, (server.server.submissions("completedCompetitiveGameV2").single()["score"] as Number).toLong())

        // overview, home, leaderboard, play again
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        // Play again may land on the lobby or, if a game is found at once, on the game itself;
        // either one passes.
        server.waitFor("the lobby again") {
            lobby.destination() in setOf(R.id.gameLobbyFragment, R.id.sharedGameControllerFragment)
        }
        lobby.close()
    }

    @Test
    fun anHttpErrorOrAnUnreachableServerShowsNoGameFound() {
        // Signs in once; the same lobby intent is relaunched for both failures.
        val invitation = openFromHome(4)
        fun noGameFound() {
            val lobby = ActivityScenario.launch<InvitationActivity>(invitation)
            var status = ""
            server.waitFor("no game found") {
                // The status view may not exist yet, so its text is read nullably on each poll.
                lobby.onActivity { status = it.findViewById<TextView?>(R.id.status)?.text.toString() }
                status == "No game found. Please try again later."
            }
            lobby.close()
        }
        // The server answers game requests with an HTTP error; the finally block switches this
        // back even when the check fails.
        server.server.failGames(true)
        try {
            noGameFound()
        } finally {
            server.server.failGames(false)
        }
        // The server restarts on the same port, because the app read the address only once at
        // startup.
        val port = server.server.port()
        server.server.stop()
        try {
            noGameFound()
        } finally {
            server.server = GameServer.start(port)
        }
    }

    /** Job 9: the podium card starts the leaderboard screen after the sign-in. */
    @Test
    fun podiumCardShowsTheLeaderboardAfterSignIn() {
        val leaderboard = openFromHome(6)
        // Only the started intent is checked: its action and leaderboard id extra; no leaderboard
        // screen is run.
        assertEquals(LeaderboardsClient.ACTION_VIEW_LEADERBOARDS, leaderboard.action)
        assertEquals("CgkIx6rdvqkCEAIQAw", leaderboard.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID))
    }

    companion object {
        /** Started before the application, which reads the server's address when it starts. */
        @get:ClassRule
        @JvmStatic
        val server = GameServerRule()
    }
}
