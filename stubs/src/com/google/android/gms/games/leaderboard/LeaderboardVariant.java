// Stand-in for Play Games v1's LeaderboardVariant (not served here): the time-span and collection
// constants this app uses.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
    /** Scores since the last daily reset (midnight Pacific time). */
    int TIME_SPAN_DAILY = 0;
    /** Scores since the last weekly reset (midnight Pacific time between Saturday and Sunday). */
    int TIME_SPAN_WEEKLY = 1;
    /** All scores ever submitted. */
    int TIME_SPAN_ALL_TIME = 2;

    /** Every player's scores. */
    int COLLECTION_PUBLIC = 0;
}
