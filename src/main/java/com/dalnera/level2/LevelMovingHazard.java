/*
 * A MovingHazard bound to a Level that carries a player standing on it. lastX keeps the hazard's
 * G() from the last update, and onTick moves the player by the change since then.
 */
package com.dalnera.level2;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.MovingHazard;
import com.dalnera.obstacles.Player;

final class LevelMovingHazard
extends MovingHazard
{
    private Level level;
    /**
     * Field initializers run after the super constructor, so the first lastX is the G() the hazard
     * has once built.
     */
    private float lastX = this.G();

    LevelMovingHazard(Level level, float x, float y, org.a.f.c.c.c texture, org.a.f.e.e bufferManager, int type, org.a.d.a.a.d world, BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.a.b.a.a_2 camera, int direction, Player player, float distanceInTiles, int levelNumber) {
        super(x, y, texture, bufferManager, world, bodyType, fixtureDef, camera, 0, player, distanceInTiles, levelNumber);
        this.level = level;
    }

    @Override
    public final void onTick() {
        if (this.level.player.a(this) && !this.level.player.liftOff && this.level.player.H() - this.level.player.K() / 2.0f + this.K() / 2.0f + 5.0f > this.H() && !this.level.player.dead) {
            // A player resting on the hazard, and not jumping, is carried by its shift, then the
            // body is synced at 32 pixels per physics unit. For example, x 640 becomes 20.
            this.level.player.b(this.level.player.G() + (this.G() - this.lastX));
            this.level.player.getBody().setTransform(new Vector2(this.level.player.G() / 32.0f, this.level.player.H() / 32.0f), 0.0f);
        }
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // Recorded after the base update, so the next onTick compares against the G() this update
        // left.
        this.lastX = this.G();
    }
}
