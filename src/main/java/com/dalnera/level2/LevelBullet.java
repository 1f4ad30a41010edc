/*
 * A level bullet that onTick retires through spend() once it is ready and its body is active.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Bullet;

final class LevelBullet extends Bullet
{
    private Level level;

    LevelBullet(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef) {
        super(100.0f, 100.0f, region, vbom, physicsWorld, fixtureDef);
        this.level = level;
    }
    
    @Override
    public final void onTick() {
        // With speed at zero the velocity test never fires, since both of its branches need a
        // nonzero sign on speed.
        if (this.isReady() && this.body.isActive()) {
            // Stopped or reversed by a collision
            if ((this.speed < 0.0f && this.body.getLinearVelocity().x >= 0.0f) || (this.speed > 0.0f && this.body.getLinearVelocity().x <= 0.0f)) {
                this.spend();
            }
            // The window is 650 on each side of camera.m(): with m() at 1000, G() of 1700 or 299
            // spends the bullet, while 1650 does not.
            if (this.G() > this.level.camera.m() + 650.0f || this.G() < this.level.camera.m() - 650.0f) {
                this.spend();
            }
        }
    }
}
