/*
 * A platform that carries a player standing on it and can push them down once. onStep shifts the
 * player by the change in G() since previousX, which a(float) refreshes after the parent update.
 * hasBounced limits the downward push to one per stretch of foot contact.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.OscillatingPlatform;
import com.dalnera.obstacles.Player;

final class LevelOscillatingPlatform extends OscillatingPlatform
{
    private Level level;
    private boolean hasBounced;
    /**
     * Holds G() as it stood after the last a(float) call; its difference to the current G() is the
     * shift given to the player.
     */
    private float previousX;
    
    LevelOscillatingPlatform(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int tileIndex, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final int movementType, final Player player, final float speed, final int levelNumber) {
        // y is fixed at 50.0 and movement type at 1, so the given y, tileIndex, movementType and
        // speed are not passed on.
        super(x, 50.0f, region, vbom, physicsWorld, bodyType, fixtureDef, camera, 1, player, 0.0f, levelNumber);
        this.hasBounced = false;
        this.previousX = this.G();
        this.level = level;
    }
    
    @Override
    public final void onStep() {
        // Carry the player along with the platform's horizontal movement
        if (this.level.player.a(this) && !this.level.player.liftOff && this.level.player.H() - this.level.player.K() / 2.0f + this.K() / 2.0f + 5.0f > this.H() && !this.level.player.dead) {
            // Example: previousX 200 and G() 203 pass the player's G() plus 3 to b(...).
            this.level.player.b(this.level.player.G() + (this.G() - this.previousX));
            // The body goes to G()/32 and H()/32 at angle 0, so G() 320 and H() 64 give (10, 2).
            this.level.player.getBody().setTransform(new com.badlogic.gdx.math.Vector2(this.level.player.G() / 32.0f, this.level.player.H() / 32.0f), 0.0f);
        }
        // Applies while solid is false, a(this) holds, there is at least one foot contact and the
        // player is alive; any other tick clears hasBounced.
        if (!this.solid && this.level.player.a(this) && this.level.player.footContacts > 0 && !this.level.player.dead) {
            if (!this.hasBounced && this.body.getLinearVelocity().y < 0.0f) {
                // Replaces the player's whole velocity, dropping any x part.
                this.level.player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -6.0f));
                this.hasBounced = true;
            }
        }
        else {
            this.hasBounced = false;
        }
    }
    
    @Override
    protected final void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        // Recorded after super.a(secondsElapsed) returns, so previousX holds G() as that call left
        // it.
        this.previousX = this.G();
    }
}
