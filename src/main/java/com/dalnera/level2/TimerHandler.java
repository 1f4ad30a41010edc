/*
 * Counts the level clock down by one on each call while timerStopped is false. While timeLeft is
 * positive it shows the remaining time in timerText and warns once when 50 or fewer remain. Once
 * timeLeft is no longer positive, it calls finishLevel(true, true) instead.
 */
package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;

import org.a.c.a.o;
import org.a.c.a.p;
import org.a.c.f.b_2;

final class TimerHandler implements org.a.b.b.a.a_2 {
    private Level level;
    /**
     * Belongs to this handler and is never reset, so the hurry-up warning fires at most once.
     */
    private boolean warned;

    TimerHandler(Level level) {
        this.level = level;
        this.warned = false;
    }

    @Override
    public final void a(org.a.b.b.a.b timerHandler) {
        if (!level.timerStopped) {
            if (level.timeLeft > 0) {
                // Warn once when little time is left
                if (level.timeLeft <= 50 && !warned) {
                    level.timerText
                            .a(new org.a.c.a.i(new p(new o(0.9f, 1.0f, 1.1f),
                                    new o(0.9f, 1.1f, 1.0f))));
                    warned = true;
                    final b_2 hurryText = new b_2(600.0f, 450.0f,
                            level.game.font, level.game.activity.getString(R.string.hurry_up),
                            level.bufferManager);
                    level.hud.c(hurryText);
                    if (level.game.runningTimeSound != null) {
                        level.game.runningTimeSound.e();
                    }
                    // After a 2.0f c modifier on the level, the callback gives hurryText an a_2
                    // modifier of 5.0f, 1.0f, 0.0f. hurryText is final so that the inner class can
                    // read it.
                    level.a(new org.a.c.a.c(2.0f,
                            new org.a.h.g.g.a_2() {
                                @Override
                                public final void a(org.a.h.g.g modifier,
                                        Object item) {
                                    hurryText
                                            .a(new org.a.c.a.a_2(5.0f,
                                                    1.0f, 0.0f));
                                }

                                @Override
                                public final void b(org.a.h.g.g modifier,
                                        Object item) {
                                }
                            }));
                }
                level.timerText.a(level.game.activity.getString(R.string.time) + "\n"
                        + level.timeLeft);
            } else {
                level.finishLevel(true, true);
            }
            // The decrement also runs on the call that finishes the level. For example, with
            // timeLeft 1 this call shows 1 and leaves 0, and the next call finishes the level and
            // leaves -1, so 0 is never shown.
            level.timeLeft--;
        }
    }
}
