// Stand-in for AndEngine's TimerHandler (obfuscated as org.a.b.b.a.b).
package org.a.b.b.a;

/**
 * Calls its callback once the given seconds have passed; with autoReset, every time they pass.
 */
public class b implements org.a.b.b.c {
    private float seconds;
    private final boolean autoReset;
    private final a_2 callback;
    private float elapsed;
    private boolean triggered;

    public b(final float seconds, final a_2 callback) {
        this(seconds, false, callback);
    }

    public b(final float seconds, final boolean autoReset, final a_2 callback) {
        this.seconds = seconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void a_(final float secondsElapsed) {
        if (this.autoReset) {
            this.elapsed += secondsElapsed;
            while (this.elapsed >= this.seconds) {
                this.elapsed -= this.seconds;
                this.callback.a(this);
            }
        } else if (!this.triggered) {
            this.elapsed += secondsElapsed;
            if (this.elapsed >= this.seconds) {
                this.triggered = true;
                this.callback.a(this);
            }
        }
    }

    @Override
    public void b_() {
        this.triggered = false;
        this.elapsed = 0;
    }

    /** Sets the timer seconds; a one-shot timer that has fired is armed again. */
    public void b(final float seconds) {
        this.seconds = seconds;
        if (this.triggered) {
            b_();
        }
    }
}
