/*
 * Adapts FlyingEnemy to a Level: the other constructor arguments pass straight through, and
 * onActiveUpdate checks contacts against the stored level.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.FlyingEnemy;

/**
 * Enemy that flies up to y 650 and back.
 */
final class LevelFlyingEnemy extends FlyingEnemy
{
    private Level level;

    LevelFlyingEnemy(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int health, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final short categoryBits, final short maskBits) {
        // categoryBits goes before maskBits here, the reverse of the dropper's order, so the two
        // shorts must be supplied in this order.
        super(x, y, region, vbom, health, physicsWorld, bodyType, fixtureDef, camera, categoryBits, maskBits);
        this.level = level;
    }

    @Override
    public final void onActiveUpdate() {
        this.checkContacts(this.level);
    }
}
