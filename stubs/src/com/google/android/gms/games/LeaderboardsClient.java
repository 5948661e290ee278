// Stand-in for Play Games v1's LeaderboardsClient (not served here): only the members this app calls.
// Submitted scores are kept in memory for the whole process, per leaderboard id and per player, and
// ranked from there (higher scores rank first).
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class LeaderboardsClient {
    /** Action of the intent that shows a leaderboard. */
    public static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";
    /** Intent extra: the leaderboard id (String). */
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    /** Intent extra: the time span to show (int, a LeaderboardVariant.TIME_SPAN_* value). */
    public static final String EXTRA_TIME_SPAN = "com.google.android.gms.games.LEADERBOARD_TIME_SPAN";

    /** Leaderboards reset at midnight Pacific time. */
    private static final TimeZone RESET_ZONE = TimeZone.getTimeZone("America/Los_Angeles");

    /** leaderboard id -> player id -> that player's best scores. Guarded by itself. */
    private static final Map<String, Map<String, Best>> BOARDS = new HashMap<>();

    private final Context context;
    private final String playerId;

    LeaderboardsClient(Context context, String playerId) {
        this.context = context;
        this.playerId = playerId;
    }

    /** Records score for this player; each time span keeps the player's best. */
    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        if (isBlank(leaderboardId)) {
            return Tasks.forException(new IllegalArgumentException("leaderboardId must not be empty"));
        }
        long now = System.currentTimeMillis();
        synchronized (BOARDS) {
            Map<String, Best> board = BOARDS.get(leaderboardId);
            if (board == null) {
                board = new HashMap<>();
                BOARDS.put(leaderboardId, board);
            }
            Best best = board.get(playerId);
            if (best == null) {
                best = new Best();
                board.put(playerId, best);
            }
            best.record(score, now);
        }
        return Tasks.forResult(new ScoreSubmissionData(leaderboardId, playerId, score));
    }

    /**
     * This player's best score in the time span and its rank: 1 + the number of players with a
     * higher best score there. The data holds null when the player has no score in that span.
     */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int span, int leaderboardCollection) {
        if (isBlank(leaderboardId)) {
            return Tasks.forException(new IllegalArgumentException("leaderboardId must not be empty"));
        }
        if (!isTimeSpan(span)) {
            return Tasks.forException(new IllegalArgumentException("Unknown time span " + span));
        }
        if (leaderboardCollection != LeaderboardVariant.COLLECTION_PUBLIC) {
            return Tasks.forException(
                    new IllegalArgumentException("Unknown leaderboard collection " + leaderboardCollection));
        }
        long now = System.currentTimeMillis();
        LeaderboardScore result = null;
        synchronized (BOARDS) {
            Map<String, Best> board = BOARDS.get(leaderboardId);
            Best mine = board == null ? null : board.get(playerId);
            Long myScore = mine == null ? null : mine.in(span, now);
            if (myScore != null) {
                long higher = 0;
                for (Map.Entry<String, Best> entry : board.entrySet()) {
                    Long other = entry.getValue().in(span, now);
                    if (!entry.getKey().equals(playerId) && other != null && other > myScore) {
                        higher++;
                    }
                }
                result = new LeaderboardScore(1 + higher, myScore);
            }
        }
        return Tasks.forResult(new AnnotatedData<>(result));
    }

    /** An intent that shows the leaderboard for the given time span. */
    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan) {
        if (isBlank(leaderboardId)) {
            return Tasks.forException(new IllegalArgumentException("leaderboardId must not be empty"));
        }
        if (!isTimeSpan(timeSpan)) {
            return Tasks.forException(new IllegalArgumentException("Unknown time span " + timeSpan));
        }
        Intent intent = new Intent(ACTION_VIEW_LEADERBOARDS);
        intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        intent.putExtra(EXTRA_TIME_SPAN, timeSpan);
        return Tasks.forResult(intent);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean isTimeSpan(int span) {
        return span == LeaderboardVariant.TIME_SPAN_DAILY
                || span == LeaderboardVariant.TIME_SPAN_WEEKLY
                || span == LeaderboardVariant.TIME_SPAN_ALL_TIME;
    }

    /** Start of the daily or weekly period that contains time, in epoch millis. */
    private static long periodStart(int span, long time) {
        Calendar c = Calendar.getInstance(RESET_ZONE);
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (span == LeaderboardVariant.TIME_SPAN_WEEKLY) {
            int daysSinceSunday = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            c.add(Calendar.DAY_OF_MONTH, -daysSinceSunday);
        }
        return c.getTimeInMillis();
    }

    /** One player's best score of all time, of the current week and of the current day. */
    private static final class Best {
        private Long allTime;
        private Long weekly;
        private long weekStart;
        private Long daily;
        private long dayStart;

        void record(long score, long now) {
            if (allTime == null || score > allTime) {
                allTime = score;
            }
            long week = periodStart(LeaderboardVariant.TIME_SPAN_WEEKLY, now);
            if (weekly == null || weekStart != week) {
                weekly = score;
                weekStart = week;
            } else if (score > weekly) {
                weekly = score;
            }
            long day = periodStart(LeaderboardVariant.TIME_SPAN_DAILY, now);
            if (daily == null || dayStart != day) {
                daily = score;
                dayStart = day;
            } else if (score > daily) {
                daily = score;
            }
        }

        /** The best score in the span that contains now, or null if none was submitted in it. */
        Long in(int span, long now) {
            switch (span) {
                case LeaderboardVariant.TIME_SPAN_ALL_TIME:
                    return allTime;
                case LeaderboardVariant.TIME_SPAN_WEEKLY:
                    return weekStart == periodStart(span, now) ? weekly : null;
                default:
                    return dayStart == periodStart(span, now) ? daily : null;
            }
        }
    }
}
