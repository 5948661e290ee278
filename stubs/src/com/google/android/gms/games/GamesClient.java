// Stand-in for Play Games v1's GamesClient (not served here): only the member this app calls.
package com.google.android.gms.games;

import android.view.View;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {
    /** Play Games would show its popups over this view; there are none here. */
    public Task<Void> setViewForPopups(View gamesContentView) {
        return Tasks.forResult(null);
    }
}
