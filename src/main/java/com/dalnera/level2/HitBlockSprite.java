/*
 * Turns a block into a one-time reward source: onTick() checks on each tick whether the player has
 * struck the block from below and, on the first such hit, marks it hit, activates its physics body
 * and spawns the reward named by the first entry of blockData.e(). This block's hit flag and
 * Level's shared canHitBlock flag work together so that one jump triggers at most one block;
 * PhysicsContactListener sets canHitBlock back to true when a foot fixture touches ground. Level's
 * exhausted flag chooses between recording the block in blockGrid with markBlock() and running
 * startSequence() after the reward. Coins, score and the achievement flag are kept on Level and
 * its prefs.
 */
package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.google.android.gms.games.Games;
import com.dalnera.obstacles.PlatformTrap;
import com.dalnera.trap.SlidingTrap;
import com.dalnera.screens.Game;

import org.a.c.a.l;
import org.a.c.a.o;
import org.a.c.a.p;

/**
 * The row and column are the top-left cell of the 2x2 area written into level.blockGrid. Callers
 * must pass values where row + 1 and column + 1 are still inside the grid, or those writes throw
 * ArrayIndexOutOfBoundsException.
 */
final class HitBlockSprite extends PlatformTrap {
    final Level level;
    /**
     * Only the first entry of its e() list is read. An empty list gives no reward, but the block
     * still counts as hit, raises level.score and has its body activated.
     */
    private org.a.d.b.d blockData;
    private int column;
    /**
     * Set once in onTick() and never cleared in this class, so each block fires its reward at most
     * once.
     */
    private boolean hit;
    private int row;

    HitBlockSprite(Level level, float centerX, float centerY, org.a.f.c.c.c textureRegion,
            org.a.f.e.e bufferManager, org.a.d.a.a.d physicsWorld,
            FixtureDef fixtureDef, int row, int column, org.a.d.b.d blockData) {
        super(centerX, centerY, textureRegion, bufferManager, physicsWorld,
                fixtureDef);
        this.hit = false;
        this.level = level;
        this.row = row;
        this.column = column;
        this.blockData = blockData;
    }

    /**
     * Triggers only while the player is alive, overlapping, not moving down, within 16 of this
     * block's G(), and below it by the offset test (L() is the scaled height). Example: player
     * H() 100, K() 96, scale 1 gives 100 - 48 + 32 = 84, so this block's H() must be above 116.
     */
    @Override
    public final void onTick() {
        // Player jumps into the block from below
        if (!a(level.camera) && level.canHitBlock
                && !this.hit && level.player.a(this)
                && level.player.getBody().getLinearVelocity().y >= 0.0f
                && (level.player.H()
                        - (level.player.K() / 2.0f))
                        + (level.player.L() / 3.0f) < H() - 32.0f
                && Math.abs(level.player.G() - G()) <= 16.0f && !level.player.dead) {
            // Set before any reward code runs, so later ticks skip this block even while the
            // reward is still being spawned.
            this.hit = true;
            // Cleared so no block can trigger again until a ground contact sets canHitBlock back to
            // true.
            level.canHitBlock = false;
            if (!level.exhausted) {
                // The block occupies a 2x2 area of grid cells
                level.blockGrid[row][column] = this;
                level.blockGrid[row][column + 1] = this;
                level.blockGrid[row + 1][column] = this;
                level.blockGrid[row + 1][column + 1] = this;
                // Runs only after all four grid cells point at this block.
                level.markBlock(this, true);
            }
            aa();
            i(ah() - 1);
            c(true);
            org.a.d.b.i<org.a.d.b.g> items = this.blockData.e();
            if (items.size() != 0) {
                // Any name other than "coin" plays the coin sound first. A star or diamond then
                // also plays the diamond sound, and a name not tested below gets only the coin
                // sound and no pickup.
                if (!items.get(0).a().equals("coin")) {
                    // Every sound is null-checked before e(), so a missing sound only skips the
                    // audio and never stops the reward.
                    if (level.game.coinSound != null) {
                        level.game.coinSound.e();
                    }
                    if (items.get(0).a().equals("star")) {
                        if (level.game.diamondSound != null) {
                            level.game.diamondSound.e();
                        }
                        // The star pickup starts 11 above this block's H() and goes straight into
                        // rewardLayer rather than through addReward().
                        SegmentShootPickup starPickup = new SegmentShootPickup(
                                this, G(), H() + 11.0f,
                                level.game.starRegion, level.bufferManager,
                                level.physicsWorld,
                                android.support.v4.app.b.a(0.0f, 1.0f, 0.0f, false,
                                        (short) 4, (short) 129, (short) 0));
                        level.rewardLayer
                                .c(starPickup);
                    } else if (items.get(0).a().equals("diamond")) {
                        if (level.game.diamondSound != null) {
                            level.game.diamondSound.e();
                        }
                        // The diamond starts at G() + 1, and K()/2 + 20 above H(). For example,
                        // K() 32 gives H() + 36.
                        SegmentDiamondPickup diamondPickup = new SegmentDiamondPickup(
                                this, G() + 1.0f, H() + (K() / 2.0f)
                                        + 20.0f,
                                level.game.diamondRegion, level.bufferManager,
                                level.physicsWorld,
                                android.support.v4.app.b.a(0.0f, 0.6f, 0.0f, false,
                                        (short) 4, (short) 129, (short) 0));
                        level.addReward(diamondPickup);
                    } else if (items.get(0).a().equals("mush")) {
                        if (level.game.mushroomAppearSound != null) {
                            level.game.mushroomAppearSound.e();
                        }
                        // The boost is given only at mode 0. Any other mode gets the stomp
                        // item instead.
                        if (level.player.mode == 0) {
                            SegmentMushroomBoost boostPickup = new SegmentMushroomBoost(
                                    this, G(),
                                    H() + 10.0f, level.game.mushroomRegion,
                                    level.bufferManager,
                                    level.physicsWorld,
                                    android.support.v4.app.b.a(0.0f, 0.0f, 0.0f, false,
                                            (short) 4, (short) 129, (short) 0));
                            level.rewardLayer
                                    .c(boostPickup);
                        } else {
                            SegmentMushroomStomp stompPickup = new SegmentMushroomStomp(
                                    this, G(), H() + 11.0f,
                                    level.game.bigMushroomRegion, level.bufferManager);
                            level.rewardLayer
                                    .c(stompPickup);
                        }
                    } else if (items.get(0).a().equals("baloon")) {
                        // The balloon is built at y 800. Its l modifier runs over 2.0f from the
                        // balloon's own H() to 160 above this block's H() and reports to
                        // SegmentBalloonCallback, which is given both this block and the balloon.
                        org.a.c.e.d balloon = new org.a.c.e.d(
                                G(), 800.0f, level.game.balloonRegion,
                                level.bufferManager);
                        balloon.i(0.0f);
                        if (level.game.balloonSound != null) {
                            level.game.balloonSound.e();
                        }
                        balloon.a(new l(2.0f, balloon.H(),
                                H() + 160.0f,
                                new SegmentBalloonCallback(this, balloon)));
                        balloon.a(new org.a.c.a.i(
                                new p(new o(1.0f, 0.95f, 1.05f),
                                        new o(1.0f, 1.05f, 0.95f))));
                        level.addReward(balloon);
                    }
                } else {
                    // A coin raises level.coins and refreshes the label at once, then adds 50
                    // through addScore(). The SlidingTrap coin starts above H() by K()/2 + 20 plus
                    // half of coinRegion.c(). For example, K() 32 and c() 16 give H() + 44.
                    level.coins++;
                    level.updateCoinsLabel();
                    if (level.game.coinSound != null) {
                        level.game.coinSound.e();
                    }
                    // SegmentSoundAction is attached to this block through a 0.1f org.a.b.b.a.b
                    // handler, in addition to the coin sound just played.
                    a(new org.a.b.b.a.b(0.1f,
                            new SegmentSoundAction(this)));
                    level.addReward(new SlidingTrap(G(),
                            H() + (K() / 2.0f) + 20.0f
                                    + (level.game.coinRegion
                                            .c() / 2.0f),
                            level.game.coinRegion, level.bufferManager));
                    level.addScore(50);
                }
            }
            // Raised for every hit block, whatever its reward, and on top of any addScore() call
            // above.
            level.score++;
            // The body is activated only after the reward has been spawned.
            body.setActive(true);
            // hiddenFound is written only after unlock() has been called. A hit while the client
            // is disconnected leaves the flag false, so a later hit tries again. commit() writes
            // the flag synchronously.
            if (!level.prefs
                    .getBoolean("hiddenFound", false)) {
                if (level.game.googleApiClient.isConnected()) {
                    Games.Achievements.unlock(Game.getInstance().googleApiClient,
                            Game.getInstance().activity.getString(
                                    R.string.achievement_first_hidden_block_found));
                    level.prefs.edit().putBoolean("hiddenFound",
                            true).commit();
                }
            }
            // When exhausted, the grid was left unchanged above and startSequence() runs after the reward.
            if (level.exhausted) {
                startSequence();
            }
        }
    }
}
