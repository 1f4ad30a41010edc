package com.dalnera.level2;

import com.dalnera.screens.Game;

/**
 * Timer callback that starts the level's countdown, which shows the coin count.
 */
final class StartCountdownAction implements org.a.b.b.a.a_2
{
    private Level level;
    private int coins;
    
    StartCountdownAction(final Level level, final int coins) {
        super();
        this.level = level;
        this.coins = coins;
    }
    
    @Override
    public final void a(final org.a.b.b.a.b timerHandler) {
        // Resets the level state first, so the countdown starts from cleared values;
        // onLevelReady runs only after the countdown has been started.
        this.level.resetState();
        com.dalnera.screens.ScreenManager.getInstance().loadingScreen.j(0.0f);
        this.level.a(Game.getInstance().countdownScene, false, true, true);
        Game.getInstance().countdownScene.startCountdown(this.level, this.level.levelMusic, this.coins);
        Level.onLevelReady(this.level);
    }
}
