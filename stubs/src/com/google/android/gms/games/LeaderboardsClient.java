// Stand-in for Play Games v1's LeaderboardsClient (not served here): only the members this app calls.
// Submitted scores are kept in memory for the whole process, per leaderboard id and per player (the
// player's best score), and ranked from there: higher scores rank first.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class LeaderboardsClient {
    /** Action of the intent that shows a leaderboard. */
    public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";
    /** Intent extra: the leaderboard id. */
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

    /** leaderboard id -> player id -> that player's best score. Guarded by itself. */
    private static final Map<String, Map<String, Long>> BOARDS = new HashMap<>();

    private final String playerId;

    LeaderboardsClient(String playerId) {
        this.playerId = playerId;
    }

    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        synchronized (BOARDS) {
            BOARDS.computeIfAbsent(leaderboardId, id -> new HashMap<>()).merge(playerId, score, Math::max);
        }
        return Tasks.forResult(new ScoreSubmissionData(leaderboardId, playerId, score));
    }

    /** This player's best score and rank (1 + the players with a higher best); null data before any score. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int span, int leaderboardCollection) {
        LeaderboardScore result = null;
        synchronized (BOARDS) {
            Map<String, Long> board = BOARDS.getOrDefault(leaderboardId, Map.of());
            Long mine = board.get(playerId);
            if (mine != null) {
                result = new LeaderboardScore(1 + board.values().stream().filter(s -> s > mine).count(), mine);
            }
        }
        return Tasks.forResult(new AnnotatedData<>(result));
    }

    /** An intent that shows the leaderboard. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan) {
        return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARDS).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }
}
