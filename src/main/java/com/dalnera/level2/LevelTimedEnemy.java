/*
 * Connects a TimedEnemy to a Level. The player and the level are passed to the superclass, and the
 * level is also kept for checkContacts on each onActiveUpdate. toggle flips whether the body is
 * active each time it is called.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.TimedEnemy;
import com.dalnera.obstacles.Player;

/**
 * Platform that its timers take away and bring back.
 */
final class LevelTimedEnemy extends TimedEnemy
{
    /**
     * Assigned after super(...) returns, so it is null while the superclass constructor runs.
     */
    private Level level;

    LevelTimedEnemy(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int health, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final Player player) {
        super(x, y, region, vbom, health, physicsWorld, bodyType, fixtureDef, camera, player, level);
        this.level = level;
    }

    @Override
    public final void onActiveUpdate() {
        this.checkContacts(this.level);
    }

    @Override
    public final void toggle() {
        // Each call switches the platform off, or back on.
        this.body.setActive(!this.body.isActive());
        // isActive is read after the flip, so c gets the new state: a body that was active becomes
        // inactive and c receives false.
        this.c(this.body.isActive());
    }
}
