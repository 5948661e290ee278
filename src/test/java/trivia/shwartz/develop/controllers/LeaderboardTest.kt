package trivia.shwartz.develop.controllers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.zbn
import com.google.android.gms.games.LeaderboardsClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import trivia.shwartz.develop.di.QuestionModule

/** The leaderboard (job 9): the intent the podium card shows, for the signed-in Play Games player only. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LeaderboardTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theLeaderboardIntentComesBackOnceAPlayerIsSignedIn() {
        val games = QuestionModule().provideGoogleGameManager(app)
        zbn.zbc(app).zbd()
        assertNull(games.getLeaderBoardIntent("CgkIx6rdvqkCEAIQAw"))

        // stored as the sign-in flow stores it (play-services-auth's cache behind getLastSignedInAccount)
        zbn.zbc(app).zbe(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN, GoogleSignInAccount.createDefault())
        try {
            val intent = games.getLeaderBoardIntent("CgkIx6rdvqkCEAIQAw")!!.result
            assertEquals(LeaderboardsClient.ACTION_VIEW_LEADERBOARDS, intent.action)
            assertEquals("CgkIx6rdvqkCEAIQAw", intent.getStringExtra(LeaderboardsClient.EXTRA_LEADERBOARD_ID))
        } finally {
            zbn.zbc(app).zbd()
        }
    }
}
