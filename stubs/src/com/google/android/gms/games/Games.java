// Stand-in for Play Games v1's Games entry point (not served here): only the members this app calls.
package com.google.android.gms.games;

import android.accounts.Account;
import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.Objects;

public final class Games {
    private Games() {
    }

    /** A leaderboards client acting as the player behind the signed-in account. */
    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(context, playerId(account));
    }

    /** A games client for the player behind the signed-in account. */
    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        return new GamesClient(context, playerId(account));
    }

    /** The same account always maps to the same player: its id, else its email, else its account name. */
    static String playerId(GoogleSignInAccount account) {
        Objects.requireNonNull(account, "GoogleSignInAccount must not be null");
        if (account.getId() != null) {
            return account.getId();
        }
        if (account.getEmail() != null) {
            return account.getEmail();
        }
        Account androidAccount = account.getAccount();
        if (androidAccount != null && androidAccount.name != null) {
            return androidAccount.name;
        }
        throw new IllegalArgumentException("GoogleSignInAccount has no id, email or account name");
    }
}
