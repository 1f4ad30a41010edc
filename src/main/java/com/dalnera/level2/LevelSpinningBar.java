/*
 * A spinning bar that calls resetPosition() on each tick where player.a(this) is true.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Player;
import com.dalnera.obstacles.SpinningBar;

final class LevelSpinningBar extends SpinningBar
{
    private Level level;
    
    LevelSpinningBar(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int tileIndex, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final int movementType, final Player player, final float speed, final int levelNumber) {
        // Movement type 2 and distance 0.0 are fixed; tileIndex, movementType and speed are not
        // passed on.
        super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera, 2, player, 0.0f, levelNumber);
        this.level = level;
    }
    
    @Override
    public final void onTick() {
        // The test repeats each tick, so resetPosition() runs for as long as a(this) stays true,
        // not just once.
        if (this.level.player.a(this)) {
            this.resetPosition();
        }
    }
}
