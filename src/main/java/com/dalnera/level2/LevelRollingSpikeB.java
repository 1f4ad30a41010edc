/*
 * Connects a RollingSpikeB to a Level. collisionMask and collisionCategory are passed to the
 * superclass unchanged, mask first, just ahead of camera, and onActiveUpdate gives the kept level
 * to checkContacts each time it runs.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.RollingSpikeB;

/**
 * Faster rolling enemy that a stomp turns into a shell.
 */
final class LevelRollingSpikeB extends RollingSpikeB
{
    /**
     * Null until super(...) has returned, because the assignment comes after it.
     */
    private Level level;

    LevelRollingSpikeB(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int health, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final short collisionMask, final short collisionCategory, final org.a.b.a.a_2 camera) {
        super(x, y, region, vbom, health, physicsWorld, bodyType, fixtureDef, collisionMask, collisionCategory, camera);
        this.level = level;
    }

    @Override
    public final void onActiveUpdate() {
        this.checkContacts(this.level);
    }
}
