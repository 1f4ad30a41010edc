package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;

import org.a.c.a.o;
import org.a.c.a.p;
import org.a.c.f.b_2;

/**
 * Runs on each timer tick. While the timer is not stopped, timeLeft is decremented on every call,
 * including the one that finishes the level.
 */
final class TimerHandler implements org.a.b.b.a.a_2 {
    private Level scene;
    private boolean warned;

    TimerHandler(Level level) {
        this.scene = level;
        this.warned = false;
    }

    @Override
    public final void a(org.a.b.b.a.b timer) {
        if (!scene.timerStopped) {
            if (scene.timeLeft > 0) {
                // Warn once when little time is left
                if (scene.timeLeft <= 50 && !warned) {
                    scene.timerText
                            .a(new org.a.c.a.i(new p(new o(0.9f, 1.0f, 1.1f),
                                    new o(0.9f, 1.1f, 1.0f))));
                    warned = true;
                    final b_2 hurryText = new b_2(600.0f, 450.0f,
                            scene.game.font, scene.game.activity.getString(R.string.hurry_up),
                            scene.bufferManager);
                    scene.hud.c(hurryText);
                    if (scene.game.runningTimeSound != null) {
                        scene.game.runningTimeSound.e();
                    }
                    // Only a() of the listener acts: it gives the hurry text the 5.0f modifier.
                    // b() is empty.
                    scene.a(new org.a.c.a.c(2.0f,
                            new org.a.h.g.g.a_2() {
                                @Override
                                public final void a(org.a.h.g.g gVar,
                                        Object obj) {
                                    hurryText
                                            .a(new org.a.c.a.a_2(5.0f,
                                                    1.0f, 0.0f));
                                }

                                @Override
                                public final void b(org.a.h.g.g gVar,
                                        Object obj) {
                                }
                            }));
                }
                scene.timerText.a(scene.game.activity.getString(R.string.time) + "\n"
                        + scene.timeLeft);
            } else {
                // timeLeft still decrements after this and goes negative.
                scene.finishLevel(true, true);
            }
            scene.timeLeft--;
        }
    }
}
