package com.dalnera.level2;

import com.dalnera.screens.Game;

/**
 * Timer callback that restarts this level at the stored index.
 */
final class Level$1 implements org.a.b.b.a.a_2
{
    private Level level;
    private int index;
    
    Level$1(final Level level, final int index) {
        super();
        this.level = level;
        this.index = index;
    }
    
    @Override
    public final void a(final org.a.b.b.a.b timerHandler) {
        // Resets the level state first, so the countdown starts from cleared values;
        // onLevelReady runs only after the countdown for this index has been started.
        this.level.resetState();
        com.dalnera.screens.ScreenManager.getInstance().menuScreen.j(0.0f);
        this.level.a(Game.getInstance().countdownScene, false, true, true);
        Game.getInstance().countdownScene.startCountdown(this.level, this.level.activeView, this.index);
        Level.onLevelReady(this.level);
    }
}
