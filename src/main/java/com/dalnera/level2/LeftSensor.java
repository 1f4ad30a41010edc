/*
 * Sets movingLeft when the player reaches this sensor, which is always 2 by 10 whatever width and
 * height are passed. It shares sensorLatched with RightSensor, so neither sensor can act again
 * until neither one detects the player.
 */
package com.dalnera.level2;

final class LeftSensor extends org.a.c.b.b {
    private Level level;

    LeftSensor(Level level, float x, float y, float width, float height,
            org.a.f.e.e bufferManager) {
        super(x, y, 2.0f, 10.0f, bufferManager);
        this.level = level;
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!level.player.a(this) || level.player.dead
                || !(Math.abs(level.player.G() - G()) < 20.0f)) {
            level.leftSensed = false;
            if (level.sensorLatched && !level.rightSensed) {
                level.sensorLatched = false;
            }
        } else if (!level.sensorLatched) {
            level.movingLeft = true;
            level.sensorLatched = true;
            level.leftSensed = true;
        }
    }
}
