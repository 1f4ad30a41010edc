/*
 * The Level's player: it draws like its base and then calls glState.d(), turns a hit into either
 * ending the level or a power-down, and ends the level when the player falls out.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.Player;

final class LevelPlayer
extends Player
{
    private Level level;

    LevelPlayer(Level level, float x, float y, org.a.f.e.e bufferManager, org.a.b.a.a_2 camera, org.a.d.a.a.d world, FixtureDef bodyFixture, FixtureDef lineFixture, FixtureDef footFixture, short categoryBits, short maskBits, int mode) {
        super(x, y, bufferManager, camera, world, bodyFixture, lineFixture, footFixture, (short)1995, (short)2, mode);
        this.level = level;
    }

    @Override
    protected final void b(org.a.f.d.d glState, org.a.b.a.b camera) {
        super.b(glState, camera);
        // d() is called after the base draw, as MapBackground and the loading map also do.
        glState.d();
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        // After the base update, a hit player whose input is not locked ends the level when
        // small (mode 0); a bigger one blinks 8 times and plays the hit effect.
        if (this.level.playerHit && !this.level.player.isInputLocked()) {
            if (this.level.player.mode == 0) {
                if (this.level.levelMusic != null) {
                    this.level.levelMusic.f();
                }
                this.level.finishLevel(true, false);
            } else {
                this.level.player.playHurt(8);
                Level.powerDownPlayer();
            }
        }
    }

    @Override
    public final void onFall() {
        // The body keeps its x and is moved to y -12.5 before finishLevel(false, false); on a hit,
        // finishLevel gets true as its first argument instead.
        this.level.player.getBody().setTransform(this.level.player.getBody().getPosition().x, -12.5f, 0.0f);
        this.level.finishLevel(false, false);
    }
}
