/*
 * Reacts when the player hits a tile-map block from below, checking each tick in onTick against
 * state shared through Level. A plain block breaks when the player mode is above zero. Otherwise
 * it only drops and plays the coin sound. A block whose second map property names content spawns
 * that content: a coin, star, diamond, mushroom or balloon. Coin blocks pay one coin per hit until
 * BlockCoinWindowAction clears canCollectCoin. After that they pay one bonus coin and lock. Hits
 * update Level counters, score, layers and blockGrid.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.DropTrap;
import com.dalnera.trap.SlidingTrap;

import org.a.c.a.l;
import org.a.c.a.o;
import org.a.c.a.p;

final class BlockTrap extends DropTrap
{
    /**
     * Shared level state, read on every tick; it is package-visible while the other fields are
     * private.
     */
    final Level level;
    /**
     * Its property list, read through e(), decides on every accepted hit what the block contains.
     */
    private org.a.d.b.d mapObject;
    /**
     * The row must be above 1 before blockGrid[row - 2] is read, which keeps that index from going
     * negative.
     */
    private int row;
    private int column;
    /**
     * Once set, onTick never reacts again. It is set by a break with a single property and a
     * powered player, by the bonus coin, and by any non-coin content.
     */
    private boolean triggered;
    /**
     * True until a BlockCoinWindowAction timer clears it, about 3 seconds after a coin hit.
     */
    boolean canCollectCoin;
    /**
     * Makes the bonus-coin branch pay its extra coin, sound and 50 points at most once.
     */
    private boolean bonusGiven;
    /**
     * Rest value of H() taken at construction. Hits are refused while H() differs from it, because
     * the comparison is exact.
     */
    private float startY;

    BlockTrap(final Level level, final float x, final float y, final org.a.f.c.c.c region, final org.a.f.e.e vbom, final org.a.d.a.a.d physicsWorld, final FixtureDef fixtureDef, final org.a.d.b.d mapObject, final int row, final int column) {
        super(x, y, region, vbom, physicsWorld, fixtureDef);
        this.triggered = false;
        this.canCollectCoin = true;
        this.bonusGiven = false;
        this.startY = this.H();
        this.level = level;
        this.mapObject = mapObject;
        this.row = row;
        this.column = column;
    }

    /**
     * Both mode branches of the hit test require the same things, so the player mode matters only
     * once the hit is accepted.
     */
    @Override
    public final void onTick() {
        // A hit needs the block back at startY, the level's canHitBlock set, a non-dead player below
        // the block and within half of I() on G(), and a vertical velocity component of zero or
        // more.
        if (!this.a(this.level.camera) && this.level.canHitBlock && ((this.level.player.mode > 0 && !this.triggered && this.H() == this.startY) || (this.level.player.mode == 0 && !this.triggered && this.H() == this.startY)) && this.level.player.a(this) && this.level.player.getBody().getLinearVelocity().y >= 0.0f && this.level.player.H() < this.H() && Math.abs(this.level.player.G() - this.G()) < this.I() / 2.0f && !this.level.player.dead) {
            // The second tile property, if present, names the block's content
            final org.a.d.b.i<org.a.d.b.g> properties = this.mapObject.e();
            // Cleared before anything is spawned, so further hits wait until the level sets
            // canHitBlock again.
            this.level.canHitBlock = false;
            // With a single property and a powered player the block also breaks below, so
            // triggered marks it as spent.
            if (this.level.player.mode > 0 && properties.size() == 1) {
                this.triggered = true;
            }
            // Content is spawned first, and the drop and frame change for the same hit follow
            // after this block.
            if (properties.size() > 1) {
                if (properties.get(1).a().equals("coin")) {
                    if (this.canCollectCoin) {
                        if (this.level.game.coinSound != null) {
                            this.level.game.coinSound.e();
                        }
                        ++this.level.coins;
                        this.level.updateCoinsLabel();
                        this.a(new org.a.b.b.a.b(0.1f, new BlockCoinCollectAction(this)));
                        // The coin sprite's y is H() plus half of K(), plus 20, plus half of
                        // coinRegion.c(). For example, H() 100, K() 32 and c() 30 give 100 + 16 +
                        // 20 + 15 = 151.
                        this.level.c(new SlidingTrap(this.G(), this.H() + this.K() / 2.0f + 20.0f + this.level.game.coinRegion.c() / 2.0f, this.level.game.coinRegion, this.level.bufferManager));
                        // Each coin hit scores 50, the same as the bonus coin, while breaking a
                        // plain block scores 10.
                        this.level.addScore(50);
                    }
                    else {
                        // After the coin window closes, the frame becomes (worldIndex + 1) * 3 - 2,
                        // e.g. worldIndex 0 gives frame 1 and worldIndex 1 gives frame 4.
                        this.i((this.worldIndex + 1) * 3 - 2);
                        this.triggered = true;
                        if (!this.bonusGiven) {
                            ++this.level.coins;
                            this.level.updateCoinsLabel();
                            if (this.level.game.coinSound != null) {
                                this.level.game.coinSound.e();
                            }
                            this.a(new org.a.b.b.a.b(0.1f, new BlockBonusCoinAction(this)));
                            this.level.c(new SlidingTrap(this.G(), this.H() + this.K() / 2.0f + 20.0f + this.level.game.coinRegion.c() / 2.0f, this.level.game.coinRegion, this.level.bufferManager));
                            this.level.addScore(50);
                            this.bonusGiven = true;
                        }
                    }
                }
                else {
                    // Every non-coin content plays the coin sound first. It then plays its own
                    // sound: the diamond sound for a star or diamond, the appear sound for a
                    // mushroom, the balloon sound for a balloon.
                    if (this.level.game.coinSound != null) {
                        this.level.game.coinSound.e();
                    }
                    if (properties.get(1).a().equals("star")) {
                        if (this.level.game.diamondSound != null) {
                            this.level.game.diamondSound.e();
                        }
                        // The star is added to rewardLayer, 1 to the right of the block and 11
                        // above it.
                        final BlockShootPickup shootPickup = new BlockShootPickup(this, this.G() + 1.0f, this.H() + 11.0f, this.level.game.starRegion, this.level.bufferManager, this.level.physicsWorld, android.support.v4.app.b.a(0.0f, 1.0f, 0.0f, false, (short)4, (short)129, (short)0));
                        this.level.rewardLayer.c(shootPickup);
                    }
                    else if (properties.get(1).a().equals("diamond")) {
                        if (this.level.game.diamondSound != null) {
                            this.level.game.diamondSound.e();
                        }
                        // The diamond is added to the level itself rather than to rewardLayer.
                        final BlockDiamondPickup diamondPickup = new BlockDiamondPickup(this, this.G() + 1.0f, this.H() + this.K() / 2.0f + 20.0f, this.level.game.diamondRegion, this.level.bufferManager, this.level.physicsWorld, android.support.v4.app.b.a(0.0f, 0.6f, 0.0f, false, (short)4, (short)129, (short)0));
                        this.level.c(diamondPickup);
                    }
                    else if (properties.get(1).a().equals("mush")) {
                        if (this.level.game.mushroomAppearSound != null) {
                            this.level.game.mushroomAppearSound.e();
                        }
                        // Mode 0 gets BlockMushroomBoost, 10 above the block and built with a
                        // physics world and fixture. Any higher mode gets BlockMushroomStomp, 11
                        // above, built without them.
                        if (this.level.player.mode == 0) {
                            final BlockMushroomBoost boostPickup = new BlockMushroomBoost(this, this.G(), this.H() + 10.0f, this.level.game.mushroomRegion, this.level.bufferManager, this.level.physicsWorld, android.support.v4.app.b.a(0.0f, 0.0f, 0.0f, false, (short)4, (short)129, (short)0));
                            this.level.rewardLayer.c(boostPickup);
                        }
                        else {
                            final BlockMushroomStomp stompPickup = new BlockMushroomStomp(this, this.G(), 11.0f + this.H(), this.level.game.bigMushroomRegion, this.level.bufferManager);
                            this.level.rewardLayer.c(stompPickup);
                        }
                    }
                    else if (properties.get(1).a().equals("baloon")) {
                        // The balloon starts at 800 and moves over 2 seconds to 160 above the
                        // block; BlockBalloonCallback then adds the launch check.
                        final org.a.c.e.d balloon = new org.a.c.e.d(this.G(), 800.0f, this.level.game.balloonRegion, this.level.bufferManager);
                        balloon.i(0.0f);
                        if (this.level.game.balloonSound != null) {
                            this.level.game.balloonSound.e();
                        }
                        balloon.a(new l(2.0f, balloon.H(), this.H() + 160.0f, new BlockBalloonCallback(this, balloon)));
                        balloon.a(new org.a.c.a.i(new p(new o(1.0f, 0.95f, 1.05f), new o(1.0f, 1.05f, 0.95f))));
                        this.level.c(balloon);
                    }
                }
            }
            if (properties.size() > 1) {
                if (properties.get(1).a().equals("coin")) {
                    // Every coin hit, the bonus hit included, drops with false and schedules
                    // another 3-second BlockCoinWindowAction.
                    this.triggerDrop(false);
                    this.a(new org.a.b.b.a.b(3.0f, new BlockCoinWindowAction(this)));
                }
                else {
                    this.triggered = true;
                    this.triggerDrop(false);
                    // worldIndex * 3 + 1 gives the same frame as the coin path, e.g. worldIndex 2 gives 7.
                    this.i(this.worldIndex * 3 + 1);
                }
            }
            else if (this.level.player.mode > 0) {
                // Only a powered player breaks a plain block. The break counts toward
                // blocksDestroyed, scores 10 and is the only path that calls triggerDrop(true).
                ++this.level.blocksDestroyed;
                this.level.addScore(10);
                this.triggerDrop(true);
                if (this.level.game.dropSound != null) {
                    this.level.game.dropSound.e();
                }
                // The pieces take the world's block style before the block is resolved.
                Level.shatterBlock(this.level, this.G(), this.H(), this.worldIndex);
                this.level.markBlock(this, false);
                // When row exceeds 1 and blockGrid has no block at row - 2 in this column, a 64 by
                // 32 static body tagged enemy_obstacle is created. Its y argument is H() plus half
                // of I() plus 16. For example, H() 200 and I() 32 give 200 + 16 + 16 = 232.
                if (this.row > 1 && this.level.blockGrid[this.row - 2][this.column] == null) {
                    android.support.v4.app.b.a(this.level.physicsWorld, this.G(), this.H() + this.I() / 2.0f + 16.0f, 64.0f, 32.0f, BodyDef.BodyType.StaticBody, Level.enemyFixture).setUserData("enemy_obstacle");
                }
            }
            else {
                // A mode-0 player on a plain block gets only the coin sound and a drop with false.
                // Triggered stays false, so the block can be hit again.
                if (this.level.game.coinSound != null) {
                    this.level.game.coinSound.e();
                }
                this.triggerDrop(false);
            }
        }
    }
}
