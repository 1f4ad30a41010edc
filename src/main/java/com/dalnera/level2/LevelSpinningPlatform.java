/*
 * A spinning platform that carries a player standing on it. onStep moves the player by the change
 * in G() since previousX, then moves the player's body to match; a(float) refreshes previousX
 * after the parent update. Unlike the oscillating platform, it applies no downward push.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Player;
import com.dalnera.obstacles.SpinningPlatform;

final class LevelSpinningPlatform extends SpinningPlatform
{
    private Level level;
    /**
     * Starts at the G() read in the constructor, so an onStep before any a(float) call measures
     * from the spawn value.
     */
    private float previousX;
    
    LevelSpinningPlatform(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int tileIndex, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final int movementType, final Player player, final float speed, final Level hostLevel, final int levelNumber) {
        // Both level and hostLevel arrive here; only hostLevel goes to the parent, while level
        // serves this class's own checks.
        super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera, 2, player, 0.0f, hostLevel, levelNumber);
        this.previousX = this.G();
        this.level = level;
    }
    
    @Override
    public final void onStep() {
        // Carry the player along with the platform's horizontal movement
        if (this.level.player.a(this) && !this.level.player.liftOff && this.level.player.H() - this.level.player.K() / 2.0f + this.K() / 2.0f + 5.0f > this.H() && !this.level.player.dead) {
            this.level.player.b(this.level.player.G() + (this.G() - this.previousX));
            // With player G() 320 and H() 64 after the shift, the body goes to (10, 2) at angle 0.
            this.level.player.getBody().setTransform(new com.badlogic.gdx.math.Vector2(this.level.player.G() / 32.0f, this.level.player.H() / 32.0f), 0.0f);
        }
    }
    
    @Override
    protected final void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        this.previousX = this.G();
    }
}
