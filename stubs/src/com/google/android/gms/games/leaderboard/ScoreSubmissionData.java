// Stand-in for Play Games v1's ScoreSubmissionData (not served here): what a score submission recorded.
package com.google.android.gms.games.leaderboard;

public final class ScoreSubmissionData {
    private final String leaderboardId;
    private final String playerId;
    private final long rawScore;

    public ScoreSubmissionData(String leaderboardId, String playerId, long rawScore) {
        this.leaderboardId = leaderboardId;
        this.playerId = playerId;
        this.rawScore = rawScore;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public long getRawScore() {
        return rawScore;
    }
}
