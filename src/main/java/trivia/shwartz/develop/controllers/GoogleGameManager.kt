/*
 * Gives access to Play Games leaderboards for the Google account last signed in on this device. It
 * looks that account up again on every call, so each leaderboard method returns null instead of a
 * task while no one is signed in.
 */
package trivia.shwartz.develop.controllers

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.games.Games
import com.google.android.gms.games.LeaderboardsClient
import com.google.android.gms.games.leaderboard.LeaderboardVariant
import com.google.android.gms.games.leaderboard.ScoreSubmissionData
import com.google.android.gms.tasks.Task
import javax.inject.Inject
import trivia.shwartz.develop.R

class GoogleGameManager @Inject constructor(val context: Context) {
    fun getLeaderBoard(): LeaderboardsClient? {
        return GoogleSignIn.getLastSignedInAccount(context)?.let {
            Games.getLeaderboardsClient(context, it)
        }
    }

    /**
     * Sends the score to the server right away; null means nothing was sent.
     */
    fun submitScore(
        boardId: String,
        score: Long
    ): Task<ScoreSubmissionData>? = getLeaderBoard()?.submitScoreImmediate(
        boardId,
        score
    )

    /**
     * Opens the board on its weekly time span.
     */
    fun getLeaderBoardIntent(id: String): Task<Intent>? = getLeaderBoard()?.getLeaderboardIntent(id, LeaderboardVariant.TIME_SPAN_WEEKLY)

    fun getLastSignedInAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context)
    }

    fun getWebClientID(): String {
        return context.getString(R.string.default_web_client_id)
    }
}
