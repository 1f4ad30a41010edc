/*
 * A moving hazard that, while the player touches it with foot contact, sets both its own and the
 * player's velocity to (0, -speed) on the first tick its body velocity y turns negative.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.MovingHazard;
import com.dalnera.obstacles.Player;

final class LevelRisingHazard extends MovingHazard
{
    private Level level;
    /**
     * Set after the push and cleared on any tick without contact or with a dead player, so each
     * stay on the hazard pushes at most once.
     */
    private boolean hasBounced;
    
    LevelRisingHazard(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int tileIndex, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final int movementType, final Player player, final float distanceInTiles, final int levelNumber) {
        // Passes a fixed movement type of 1 whatever movementType is given; distanceInTiles is
        // passed on.
        super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera, 1, player, distanceInTiles, levelNumber);
        this.hasBounced = false;
        this.level = level;
    }
    
    @Override
    public final void onTick() {
        if (this.level.player.a(this) && this.level.player.footContacts > 0 && !this.level.player.dead) {
            // Push the player down together with the hazard once it starts moving downwards
            if (!this.hasBounced && this.body.getLinearVelocity().y < 0.0f) {
                // Both bodies get the same velocity; with speed 4 each is set to (0, -4), dropping
                // any x velocity.
                this.level.player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -this.speed));
                this.body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0.0f, -this.speed));
                this.hasBounced = true;
            }
        }
        else {
            this.hasBounced = false;
        }
    }
}
