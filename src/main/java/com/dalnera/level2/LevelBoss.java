/*
 * Binds a boss enemy to one Level. The constructor forwards its arguments to Enemy2 and keeps the
 * level, and onActiveUpdate runs checkContacts against it. onFinished clears the level's
 * bossActive flag before fallThrough. fireShot builds a shot object that tests the player on its
 * own updates and reports a touch through level.playerHit.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.enemy.Enemy2;
import com.dalnera.obstacles.Player;

/**
 * The boss of a boss level; beating it releases the level.
 */
final class LevelBoss extends Enemy2
{
    /**
     * The level is kept here as well as passed to Enemy2, so the overrides reach player, game and
     * bossActive directly.
     */
    private Level level;

    LevelBoss(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final int health, final org.a.d.a.a.d physicsWorld, final BodyDef.BodyType bodyType, final FixtureDef fixtureDef, final org.a.b.a.a_2 camera, final int variant, final Player player, final boolean blinksWhenHit) {
        super(x, y, region, vbom, health, physicsWorld, bodyType, fixtureDef, camera, variant, player, level, blinksWhenHit);
        this.level = level;
    }

    @Override
    public final void onActiveUpdate() {
        this.checkContacts(this.level);
    }

    @Override
    public final void onFinished() {
        this.level.bossActive = false;
        this.fallThrough();
    }

    @Override
    public final void fireShot() {
        // A shot flies along the ground towards the player and hurts on touch.
        if (this.level.game.boss7ShotSound != null) {
            // A missing shot sound only skips playback; the shot is still created and added.
            this.level.game.boss7ShotSound.e();
        }
        final org.a.c.e.d shot = new org.a.c.e.d(this.G(), this.H(), this.level.game.bossShotRegion, this.level.bufferManager) {
            @Override
            protected final void a(final float secondsElapsed) {
                super.a(secondsElapsed);
                if (this.C() && this.a(LevelBoss.this.level.player) && !LevelBoss.this.level.player.dead && !LevelBoss.this.level.player.isInputLocked() && !LevelBoss.this.level.player.hasStarPower()) {
                    if (LevelBoss.this.level.game.boss7CatchSound != null) {
                        LevelBoss.this.level.game.boss7CatchSound.e();
                    }
                    this.c(false);
                    // The shot does no damage itself; it only raises the level's playerHit flag
                    // after c(false).
                    LevelBoss.this.level.playerHit = true;
                }
            }
        };
        // The end point is 1200 past the boss's G() on the player's side. For example, boss G()
        // 500 and player G() 300 give -700, while player G() 500 or more gives 1700.
        shot.a(new org.a.c.a.k(2.0f, this.G(), this.level.player.G() < this.G() ? this.G() - 1200.0f : this.G() + 1200.0f));
        this.level.c(shot);
    }
}
