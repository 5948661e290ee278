// Stand-in for Play Games v1's GamesClient (not served here): only the members this app calls.
package com.google.android.gms.games;

import android.content.Context;
import android.view.View;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Objects;

public class GamesClient {
    private final Context context;
    private final String playerId;
    private View viewForPopups;

    GamesClient(Context context, String playerId) {
        this.context = context;
        this.playerId = playerId;
    }

    /** Sets the view that Play Games popups for this player are shown over. */
    public synchronized Task<Void> setViewForPopups(View gamesContentView) {
        viewForPopups = Objects.requireNonNull(gamesContentView, "gamesContentView must not be null");
        return Tasks.forResult(null);
    }
}
