// Stand-in for Play Games v1's LeaderboardScore (not served here): one player's best score on a
// leaderboard and its rank; only the members this app calls.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardScore {
    private final long rank;
    private final long rawScore;

    public LeaderboardScore(long rank, long rawScore) {
        this.rank = rank;
        this.rawScore = rawScore;
    }

    /** The rank as text, e.g. "1". */
    public String getDisplayRank() {
        return Long.toString(rank);
    }

    public long getRawScore() {
        return rawScore;
    }
}
