// Stand-in for Google Play Games' Games entry point (Achievements, Leaderboards): records nothing, sends nothing.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Achievements and leaderboards. Scores and unlocks go nowhere; the intents open the Play Games
 * screens by action name.
 */
public final class Games {
    private Games() {
    }

    /** Achievements of the signed-in player. */
    public static final class Achievements {
        private Achievements() {
        }

        public static void unlock(final GoogleApiClient client, final String id) {
        }

        public static void increment(final GoogleApiClient client, final String id, final int steps) {
        }

        public static Intent getAchievementsIntent(final GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    /** Leaderboards of the game. */
    public static final class Leaderboards {
        private Leaderboards() {
        }

        public static void submitScore(final GoogleApiClient client, final String id, final long score) {
        }

        public static Intent getAllLeaderboardsIntent(final GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }
    }
}
