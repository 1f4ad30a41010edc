/*
 * A moving hazard that reacts once to a player landing on it from above. onTick checks contact,
 * height, falling or resting velocity and that the player is alive, and on the first match passes
 * a new org.a.b.b.a.b, built from 0.05 and a FallingHazardDropAction, to a(...).
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.MovingHazard;
import com.dalnera.obstacles.Player;

final class LevelFallingHazard extends MovingHazard
{
    private Level level;
    /**
     * Latches true on the first qualifying tick and is never cleared here, so later ticks skip the
     * whole check.
     */
    private boolean dropping;
    
    LevelFallingHazard(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int tileIndex, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final int movementType, final Player player, final float speed, final int levelNumber) {
        // Movement type is fixed at 2 and distance at 0.0; tileIndex, movementType and speed are
        // not passed on.
        super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera, 2, player, 0.0f, levelNumber);
        this.level = level;
    }
    
    /**
     * Height test example: player H() 100 and K() 32 with this K() 16 gives 100 - 16 + 8 + 5 = 97,
     * so this H() must be below 97.
     */
    @Override
    public final void onTick() {
        // Let the platform fall shortly after the player lands on top of it
        if (!this.dropping && this.level.player.a(this) && this.level.player.H() - this.level.player.K() / 2.0f + this.K() / 2.0f + 5.0f > this.H() && this.level.player.getBody().getLinearVelocity().y <= 0.0f && !this.level.player.dead) {
            // The 0.05 handler is registered once, on the first tick the condition holds.
            this.dropping = true;
            this.a(new org.a.b.b.a.b(0.05f, new FallingHazardDropAction(this)));
        }
    }
}
