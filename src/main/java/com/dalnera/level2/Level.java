package com.dalnera.level2;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.PJMasks.PJmasksrunadventure.R;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level.LevelCompleteScene;
import com.dalnera.level.LevelFinishScene;
import com.dalnera.obstacles.Obstacle;
import com.dalnera.obstacles.Player;
import com.dalnera.screen.BaseScene;
import com.dalnera.screens.ScreenManager;

import java.util.ArrayList;

/**
 * One level: built from its map, played on the physics world under the HUD, and ended by the
 * goal, the clock or the player's death.
 */
public class Level extends BaseScene
{
    /**
     * Barrier that only enemies meet: category 32 is outside the player's mask.
     */
    public static FixtureDef enemyFixture = android.support.v4.app.b.a(0.0f, 0.0f, 0.0f, false, (short)32, (short)~2, (short)0);

    public Player player;
    public ArrayList<LevelBullet> bullets;
    public org.a.b.a.a.a_2 hud;
    public org.a.c.a_2 hudLayer;
    public org.a.c.a_2 labelLayer;
    public org.a.c.a_2 rewardLayer;
    public org.a.c.b.b overlay;
    public org.a.c.b.b bonusShade;
    public org.a.c.f.b_2 timerText;
    public org.a.c.e.e leftArrow;
    public org.a.c.e.e rightArrow;
    public org.a.c.e.e jumpButton;
    public org.a.c.e.e fireButton;
    public org.a.a.a.a_2 levelMusic;
    public org.a.d.a.a.d physicsWorld;
    public SharedPreferences prefs;
    public Obstacle[][] blockGrid;

    public int levelNumber;
    public int score;
    public int maxScore;
    public int coins;
    public int blocksDestroyed;
    public int hiddenBlocksFound;
    public int enemiesKilled;
    public int trapCount;
    public int remainingSwitches;
    public int groundContacts;
    public int timeLeft;
    public int mode;
    public int bonusMusicKind;

    public boolean canHitBlock;
    public boolean exhausted;
    public boolean trapContact;
    public boolean enemyContact;
    public boolean leftSensed;
    public boolean rightSensed;
    public boolean sensorLatched;
    public boolean movingLeft;
    public boolean playerHit;
    public boolean running;
    public boolean started;
    public boolean variantForced;
    public boolean paused;
    public boolean stopped;
    public boolean landed;
    public boolean bossActive;
    public boolean timerStopped;
    public boolean onPipe;
    public boolean onEntrancePipe;
    public boolean autoAim;

    public float bonusEntryX;
    public float returnX;
    public float returnY;
    public float mainAreaEndX;
    public float mapWidth;
    public float balloonEntryX;
    public float warpReturnX;
    public float bonusStartX;

    private org.a.c.f.b_2 coinsText;
    private org.a.c.f.b_2 scoreText;
    private ArrayList<HitBlockSprite> hiddenBlocks;
    private ArrayList<org.a.c.e.d> entrancePipes;
    private ArrayList<org.a.c.e.d> exitPipes;
    private boolean starBought;

    public Level(final int levelNumber) {
        super();
        this.levelNumber = levelNumber;

        // The map was loaded by Game.loadLevel; every object is built by its type.
        final org.a.d.b.e map = this.game.tiledMap;
        final int mapHeight = map.b();
        // A bonus room may follow the level, right of bonusStart: pipes, balloons and warp zones
        // lead there and back. The camera stays left of it until then.
        final float bonusStart = map.a("bonusStart") != null ? Float.parseFloat(map.a("bonusStart")) : map.a();
        this.camera.a(0.0f, 0.0f, bonusStart, mapHeight);
        this.mapWidth = map.a();
        this.mainAreaEndX = bonusStart - 64.0f;
        this.balloonEntryX = bonusStart + 200.0f;
        this.bonusEntryX = bonusStart + 200.0f;
        this.bonusStartX = bonusStart;
        this.bonusShade = new org.a.c.b.b((bonusStart + map.a()) / 2.0f, 352.0f, map.a() - bonusStart, mapHeight, this.bufferManager);
        this.bonusShade.a(org.a.h.a.b.a_2.b_3);
        this.bonusShade.j(0.6f);
        this.bonusShade.c(false);
        this.c(this.bonusShade);
        this.blockGrid = new Obstacle[mapHeight / 32 + 2][map.a() / 32 + 2];
        this.variantForced = "true".equals(map.a("variantForced"));
        this.bonusMusicKind = map.a("kind") != null ? Integer.parseInt(map.a("kind")) : 0;
        this.timeLeft = map.a("time") != null ? Integer.parseInt(map.a("time")) : 300;
        if (levelNumber % 10 == 0) {
            this.levelMusic = this.game.castleMusic;
        } else {
            this.levelMusic = this.game.world1Music;
        }

        final SharedPreferences store = this.activity.getSharedPreferences("in_app_billing_prefs", 0);
        this.starBought = store.getBoolean("star", false);
        final int bought = boughtMode(store);
        if (this.game.checkpointReached) {
            // A run continued after the checkpoint starts there, with the power and score saved.
            this.mode = this.game.checkpointMode;
            this.score = this.game.score;
        } else {
            this.mode = bought;
        }
        this.coins = this.prefs.getInt("coinsCollectedGP", 0);
        // A level opens with no store over it, also after the level list was left with its store open.
        this.game.storeOpen = false;

        float startX = 100.0f;
        float startY = 200.0f;
        // The player comes first: hazards are given it when they are built.
        for (final org.a.d.b.f group : map.c()) {
            for (final org.a.d.b.d object : group.b()) {
                if ("start".equals(object.g())) {
                    startX = object.a() + object.c() / 2.0f;
                    startY = mapHeight - object.b() - object.d() / 2.0f;
                }
            }
        }
        if (this.game.checkpointReached) {
            startX = this.game.checkpointTileX * 32.0f;
            startY = this.game.checkpointTileY * 32.0f;
        }
        this.player = new LevelPlayer(this, startX, startY, this.bufferManager, this.camera, this.physicsWorld,
                android.support.v4.app.b.a(1.0f, 0.0f, 0.0f, false, (short)2, (short)1995, (short)0),
                android.support.v4.app.b.a(0.0f, 0.0f, 0.0f, false, (short)8, (short)2, (short)0),
                android.support.v4.app.b.a(0.0f, 0.0f, 0.0f, true, (short)2, (short)1995, (short)0),
                (short)2, (short)1995, this.mode > 0 ? 1 : 0);
        if (this.mode == 2) {
            this.player.changeMode(2);
        }
        final FixtureDef groundFixture = android.support.v4.app.b.a(0.0f, 0.0f, 0.0f);
        final FixtureDef blockFixture = android.support.v4.app.b.a(0.0f, 0.0f, 0.0f);
        for (final org.a.d.b.f group : map.c()) {
            for (final org.a.d.b.d object : group.b()) {
                final String type = object.g();
                final float x = object.a() + object.c() / 2.0f;
                final float y = mapHeight - object.b() - object.d() / 2.0f;
                final int row = object.b() / 32;
                final int column = object.a() / 32;
                if (type == null || type.equals("start")) {
                    continue;
                }
                if (type.equals("ground") || type.equals("physics") || type.equals("trap")) {
                    final org.a.c.e.d sprite = new org.a.c.e.d(x, y, object.c(), object.d(), type.equals("trap") ? this.game.spikesRegion : this.game.groundRegion, this.bufferManager);
                    this.c(sprite);
                    android.support.v4.app.b.a(this.physicsWorld, x, y, object.c(), object.d(), BodyDef.BodyType.StaticBody, groundFixture).setUserData(type);
                } else if (type.equals("block")) {
                    final BlockTrap block = new BlockTrap(this, x, y, this.game.blockRegion, this.bufferManager, this.physicsWorld, blockFixture, object, row, column);
                    block.worldIndex = (levelNumber - 1) / 20;
                    block.i(block.worldIndex * 3);
                    this.blockGrid[row][column] = block;
                    this.blockGrid[row][column + 1] = block;
                    this.blockGrid[row + 1][column] = block;
                    this.blockGrid[row + 1][column + 1] = block;
                    this.c(block);
                    this.maxScore += this.contentScore(object, 1);
                } else if (type.equals("item")) {
                    this.c(new ItemContact(this, x, y, this.game.itemBlockRegion, this.bufferManager, this.physicsWorld, blockFixture, object));
                    this.maxScore += this.contentScore(object, 0);
                } else if (type.equals("hidden")) {
                    // A hidden block lets the player through until it is hit from below.
                    final HitBlockSprite hidden = new HitBlockSprite(this, x, y, this.game.itemBlockRegion, this.bufferManager, this.physicsWorld, blockFixture, row, column, object);
                    hidden.body = hidden.mainBody;
                    hidden.body.setActive(false);
                    hidden.aa();
                    hidden.c(false);
                    this.hiddenBlocks.add(hidden);
                    this.c(hidden);
                    this.maxScore += this.contentScore(object, 0) + 1;
                } else if (type.equals("coin")) {
                    this.c(new TrophyPickup(this, x, y, this.game.coinRegion, this.bufferManager, false));
                    this.maxScore += 50;
                } else if (type.equals("checkpoint")) {
                    final org.a.c.b.b checkpoint = new org.a.c.b.b(x, y, object.c(), object.d(), this.bufferManager);
                    checkpoint.a(org.a.h.a.b.a_2.c);
                    this.c(checkpoint);
                    this.a(new CoinHandler(this, checkpoint, object));
                } else if (type.equals("pipe") || type.equals("pipeExit")) {
                    final org.a.c.e.d pipe = new org.a.c.e.d(x, y, object.c(), object.d(), this.game.warpPipeRegion, this.bufferManager);
                    this.c(pipe);
                    android.support.v4.app.b.a(this.physicsWorld, x, y, object.c(), object.d(), BodyDef.BodyType.StaticBody, groundFixture).setUserData("ground");
                    if (type.equals("pipe")) {
                        this.entrancePipes.add(pipe);
                    } else {
                        // The way back comes out at returnX, also where a warp zone sends the player.
                        this.exitPipes.add(pipe);
                        this.returnX = Float.parseFloat(object.e().get(0).b());
                        this.returnY = 300.0f;
                        this.warpReturnX = this.returnX;
                    }
                } else if (type.equals("goal")) {
                    final org.a.c.e.d pole = new org.a.c.e.d(x, y, object.c(), object.d(), this.game.poleRegion, this.bufferManager);
                    final org.a.c.e.a_2 flag = new org.a.c.e.a_2(x - this.game.flagRegion.b() / 2.0f, y + object.d() / 2.0f - this.game.flagRegion.c() / 2.0f, this.game.flagRegion, this.bufferManager);
                    this.c(pole);
                    this.c(flag);
                    this.a(new LandingHandler(this, pole, flag, y));
                    this.maxScore += 2500;
                } else {
                    this.createHazard(type, object, x, y);
                }
            }
        }
        this.applyStoreItems(store.getBoolean("hidden_block", false), bought);

        this.c(this.player);
        // The bullets come after the enemies, so an enemy sees a bullet that reaches it before the
        // bullet is spent on the contact.
        for (final LevelBullet bullet : this.bullets) {
            this.c(bullet);
        }
        // The reward layer sits above the level, so rewards show in front of their blocks.
        this.c(this.rewardLayer);
        this.updateCoinsLabel();
        this.addScore(0);
        this.timerText.a(this.activity.getString(R.string.time) + "\n" + this.timeLeft);

        // The countdown opens once the level is on screen.
        this.a(new org.a.b.b.a.b(0.3f, new StartCountdownAction(this, this.coins)));
    }

    @Override
    public void initScene() {
        // Enemies and traps read Game.level while they are built.
        this.game.level = this;
        this.prefs = this.activity.getSharedPreferences("play_games", 0);
        this.hiddenBlocks = new ArrayList<HitBlockSprite>();
        this.entrancePipes = new ArrayList<org.a.c.e.d>();
        this.exitPipes = new ArrayList<org.a.c.e.d>();
        this.physicsWorld = new org.a.d.a.a.d(new Vector2(0.0f, -30.0f), false);
        this.physicsWorld.a(new PhysicsContactListener(this));
        this.a(this.physicsWorld);
        this.rewardLayer = new org.a.c.a_2();

        // Bullet pool for the fire power.
        this.bullets = new ArrayList<LevelBullet>();
        final FixtureDef bulletFixture = android.support.v4.app.b.a(1.0f, 0.5f, 0.0f, false, (short)16, (short)~22, (short)0);
        for (int i = 0; i < 3; i++) {
            final LevelBullet bullet = new LevelBullet(this, 100.0f, 100.0f, this.game.bulletRegion, this.bufferManager, this.physicsWorld, bulletFixture);
            this.bullets.add(bullet);
        }

        // HUD: controls, labels, the pause, store and menu buttons, and the fade layers.
        this.hud = new org.a.b.a.a.a_2();
        this.camera.a(this.hud);
        this.hudLayer = new org.a.c.a_2();
        this.labelLayer = new org.a.c.a_2();
        this.hud.c(this.hudLayer);
        this.hud.c(this.labelLayer);
        this.leftArrow = new org.a.c.e.e(90.0f, 110.0f, this.game.arrowButtonRegion, this.bufferManager);
        this.leftArrow.g(true);
        this.rightArrow = new org.a.c.e.e(270.0f, 110.0f, this.game.arrowButtonRegion, this.bufferManager);
        this.fireButton = new org.a.c.e.e(930.0f, 110.0f, this.game.fireButtonRegion, this.bufferManager);
        this.jumpButton = new org.a.c.e.e(1110.0f, 110.0f, this.game.jumpButtonRegion, this.bufferManager);
        this.hudLayer.c(this.leftArrow);
        this.hudLayer.c(this.rightArrow);
        this.hudLayer.c(this.fireButton);
        this.hudLayer.c(this.jumpButton);
        final DirectionPad directionPad = new DirectionPad(this, 180.0f, 150.0f, 400.0f, 160.0f, this.bufferManager);
        directionPad.j(0.0f);
        final ActionButton actionButton = new ActionButton(this, 1020.0f, 110.0f, 360.0f, 160.0f, this.bufferManager);
        actionButton.j(0.0f);
        this.hudLayer.c(directionPad);
        this.hudLayer.c(actionButton);
        final JumpButton pipeButton = new JumpButton(this, 600.0f, 20.0f, this.game.pipeButtonRegion, this.bufferManager);
        final QuitButton pauseButton = new QuitButton(this, 80.0f, 650.0f, this.game.pauseButtonRegion, this.bufferManager);
        final StoreButton storeButton = new StoreButton(this, 80.0f, 550.0f, this.game.storeButtonRegion, this.bufferManager);
        final MenuButton menuButton = new MenuButton(this, 470.0f, 668.0f, this.game.storeButtonRegion, this.bufferManager);
        this.hudLayer.c(pipeButton);
        this.hud.c(pauseButton);
        this.hud.c(storeButton);
        this.hud.c(menuButton);
        this.hud.e(directionPad);
        this.hud.e(actionButton);
        this.hud.e(pipeButton);
        this.hud.e(pauseButton);
        this.hud.e(storeButton);
        this.hud.e(menuButton);
        this.coinsText = new org.a.c.f.b_2(330.0f, 660.0f, this.game.font, this.activity.getString(R.string.coins) + " 0123456789", this.bufferManager);
        this.scoreText = new org.a.c.f.b_2(660.0f, 660.0f, this.game.font, this.activity.getString(R.string.score) + " 0123456789", this.bufferManager);
        this.timerText = new org.a.c.f.b_2(950.0f, 650.0f, this.game.font, this.activity.getString(R.string.time) + "\n0123456789", this.bufferManager);
        this.labelLayer.c(this.coinsText);
        this.labelLayer.c(this.scoreText);
        this.labelLayer.c(this.timerText);
        this.overlay = new org.a.c.b.b(600.0f, 352.0f, this.game.cameraWidth, this.game.cameraHeight, this.bufferManager);
        this.overlay.a(org.a.h.a.b.a_2.b_3);
        this.hud.c(this.overlay);
    }

    /**
     * The back key opens the pause menu, as the pause button does, but not over an open store.
     */
    @Override
    public void onBackKeyPressed() {
        if (this.started && !this.game.gamePaused && !this.timerStopped && !this.game.storeOpen) {
            this.game.gamePaused = true;
            this.bonusShade.c(-1000.0f);
            this.a(new PauseMenu(this.camera, this.game, this.bufferManager, this, this.engine, this.levelNumber, this.levelMusic), false, true, true);
            if (this.levelMusic != null) {
                this.levelMusic.f();
            }
        }
    }

    @Override
    public void disposeScene() {
    }

    @Override
    public int getSceneId() {
        return ScreenManager.Phase.third;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return false;
    }

    @Override
    protected void a(final float secondsElapsed) {
        super.a(secondsElapsed);
        if (this.player == null) {
            return;
        }
        this.mode = this.player.mode;
        // A trap hurts the player once the level runs (an enemy's touch is judged by the enemy,
        // Enemy.checkContacts); LevelPlayer answers the hit. A blinking or starred player is not hurt.
        if (this.started && !this.timerStopped && !this.player.dead && !this.player.isInputLocked() && !this.player.hasStarPower()
                && this.trapContact) {
            this.playerHit = true;
        }
        // Standing on a pipe lets the pipe button take the player down it: an entrance pipe into
        // the bonus room, an exit pipe back.
        this.onPipe = false;
        for (final org.a.c.e.d pipe : this.entrancePipes) {
            if (this.player.a(pipe) && this.player.H() > pipe.H() && Math.abs(this.player.G() - pipe.G()) < pipe.I() / 2.0f) {
                this.onPipe = true;
                this.onEntrancePipe = true;
            }
        }
        for (final org.a.c.e.d pipe : this.exitPipes) {
            if (this.player.a(pipe) && this.player.H() > pipe.H() && Math.abs(this.player.G() - pipe.G()) < pipe.I() / 2.0f) {
                this.onPipe = true;
                this.onEntrancePipe = false;
            }
        }
        if (this.started && this.starBought) {
            this.starBought = false;
            this.player.startStarPower(0);
        }
    }

    private void createHazard(final String type, final org.a.d.b.d object, final float x, final float y) {
        final org.a.f.e.e vbom = this.bufferManager;
        final org.a.d.a.a.d world = this.physicsWorld;
        // Enemies have a category of their own inside the player's mask; bullets pass through them
        // and hit by overlap (Enemy.checkContacts).
        final FixtureDef enemy = android.support.v4.app.b.a(1.0f, 0.0f, 0.0f, false, (short)64, (short)~16, (short)0);
        // Platforms carry a player standing on them themselves (onTick, onStep): no friction.
        final FixtureDef platform = android.support.v4.app.b.a(1.0f, 0.0f, 0.0f);
        final BodyDef.BodyType dynamic = BodyDef.BodyType.DynamicBody;
        final BodyDef.BodyType kinematic = BodyDef.BodyType.KinematicBody;
        final BodyDef.BodyType fixed = BodyDef.BodyType.StaticBody;
        // The bits an enemy takes when it turns into ground or a falling body: those of the ground.
        final short mask = -1;
        final short category = 1;
        if (type.equals("WalkingEnemy")) {
            this.c(new LevelWalkingEnemy(this, x, y, this.game.walkingEnemyRegion, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("HoppingEnemy")) {
            this.c(new LevelHoppingEnemy(this, x, y, this.game.hoppingEnemyRegion, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("ChasingEnemy")) {
            this.c(new LevelChasingEnemy(this, x, y, this.game.chasingEnemyRegion, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("ShellEnemy")) {
            this.c(new LevelShellEnemy(this, x, y, this.game.shellEnemyRegion, vbom, 1, world, kinematic, enemy, this.camera));
        } else if (type.equals("FlyingEnemy")) {
            this.c(new LevelFlyingEnemy(this, x, y, this.game.flyingEnemyRegion, vbom, 1, world, kinematic, enemy, this.camera, category, mask));
        } else if (type.equals("RollingEnemy")) {
            this.c(new LevelRollingEnemy(this, x, y, this.game.rollingEnemyRegion, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("RollingSpike")) {
            this.c(new LevelRollingSpike(this, x, y, this.game.rollingSpikeRegion, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("RollingSpikeA")) {
            this.c(new LevelRollingSpikeA(this, x, y, this.game.rollingSpikeARegion, vbom, 2, world, dynamic, enemy, mask, category, this.camera));
        } else if (type.equals("RollingSpikeB")) {
            this.c(new LevelRollingSpikeB(this, x, y, this.game.rollingSpikeBRegion, vbom, 2, world, dynamic, enemy, mask, category, this.camera));
        } else if (type.equals("SlidingEnemy")) {
            this.c(new LevelSlidingEnemy(this, x, y, this.game.slidingEnemyRegion, vbom, 1, world, kinematic, enemy, this.camera));
        } else if (type.equals("SlidingEnemy2")) {
            this.c(new LevelSlidingEnemy2(this, x, y, this.game.slidingEnemy2Region, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("DivingEnemy")) {
            this.c(new LevelDivingEnemy(this, x, y, this.game.divingEnemyRegion, vbom, 1, world, dynamic, enemy, this.camera));
        } else if (type.equals("DropperEnemy")) {
            this.c(new LevelDropperEnemy(this, x, y, this.game.dropperEnemyRegion, vbom, 1, world, dynamic, enemy, this.camera, mask, category));
        } else if (type.equals("DroppingBlock")) {
            this.c(new LevelDroppingBlock(this, x, y, this.game.droppingBlockRegion, vbom, 2, world, kinematic, enemy, mask, category, this.camera, false));
        } else if (type.equals("DroppingPlatform")) {
            this.c(new LevelDroppingPlatform(this, x, y, this.game.droppingPlatformRegion, vbom, 1, world, kinematic, enemy, this.camera));
        } else if (type.equals("FallingPlatform")) {
            this.c(new LevelFallingPlatform(this, x, y, this.game.fallingPlatformRegion, vbom, 1, world, fixed, enemy, this.camera));
        } else if (type.equals("LiftPlatform")) {
            this.c(new LevelLiftPlatform(this, x, y, this.game.liftPlatformRegion, vbom, 1, world, kinematic, enemy, this.camera));
        } else if (type.equals("MovingPlatform")) {
            this.c(new LevelMovingPlatform(this, x, y, this.game.movingPlatformRegion, vbom, 1, world, kinematic, enemy, this.camera));
        } else if (type.equals("SinkingWall")) {
            this.c(new LevelSinkingWall(this, x, y, this.game.sinkingWallRegion, vbom, 1, world, kinematic, enemy, this.camera));
        } else if (type.equals("TimedEnemy")) {
            this.c(new LevelTimedEnemy(this, x, y, this.game.timedEnemyRegion, vbom, 1, world, fixed, platform, this.camera, this.player));
        } else if (type.equals("Enemy2")) {
            // The boss variant follows the boss level: 1 on level 10 up to 8 on level 80.
            this.c(new LevelBoss(this, x, y, this.game.bossRegion, vbom, 10, world, dynamic, enemy, this.camera, this.levelNumber / 10, this.player, true));
        } else if (type.equals("TrapBase")) {
            this.c(new LevelTrap(this, x, y, this.game.trapRegion, vbom));
        } else if (type.equals("Switch")) {
            this.c(new LevelSwitch(this, x, y, this.game.switchRegion, vbom, world, platform));
            this.remainingSwitches++;
        } else if (type.equals("MovingHazard")) {
            // A moving platform travels the width of its map object.
            this.c(new LevelMovingHazard(this, x, y, this.game.movingHazardRegion, vbom, 0, world, kinematic, platform, this.camera, 0, this.player, object.c() / 32.0f, this.levelNumber));
        } else if (type.equals("RisingHazard")) {
            // It rises to the top of its map object.
            this.c(new LevelRisingHazard(this, x, y, this.game.risingHazardRegion, vbom, 0, world, kinematic, platform, this.camera, 1, this.player, object.d() / 2.0f / 32.0f, this.levelNumber));
        } else if (type.equals("FallingHazard")) {
            this.c(new LevelFallingHazard(this, x, y, this.game.fallingHazardRegion, vbom, 0, world, fixed, platform, this.camera, 2, this.player, 0.0f, this.levelNumber));
        } else if (type.equals("OscillatingPlatform")) {
            this.c(new LevelOscillatingPlatform(this, x, y, this.game.oscillatingPlatformRegion, vbom, 0, world, kinematic, platform, this.camera, 1, this.player, 0.0f, this.levelNumber));
        } else if (type.equals("SpinningBar")) {
            this.c(new LevelSpinningBar(this, x, y, this.game.spinningBarRegion, vbom, 0, world, dynamic, platform, this.camera, 2, this.player, 0.0f, this.levelNumber));
        } else if (type.equals("SpinningPlatform")) {
            this.c(new LevelSpinningPlatform(this, x, y, this.game.spinningPlatformRegion, vbom, 0, world, kinematic, platform, this.camera, 2, this.player, 0.0f, this, this.levelNumber));
        } else if (type.equals("DropPlatform")) {
            // The trampoline makes no body of its own.
            final LevelDropPlatform trampoline = new LevelDropPlatform(this, x, y, this.game.trampolineRegion, vbom);
            trampoline.body = android.support.v4.app.b.a(world, trampoline, fixed, platform);
            trampoline.body.setUserData("ground");
            this.c(trampoline);
        } else if (type.equals("RowSpawner")) {
            for (final com.dalnera.obstacles.FallingObstacle lift : new com.dalnera.obstacles.RowSpawner().spawn(object, this.game.liftColumnRegion, vbom, world, platform, this.camera, this.player, this.levelNumber)) {
                this.c(lift);
            }
        } else if (type.equals("ShooterEnemy")) {
            this.c(new LevelShooterEnemy(this, x, y, this.game.shooterRegion, vbom, this.camera, true));
        } else if (type.equals("SteadyShooterEnemy")) {
            this.c(new LevelSteadyShooterEnemy(this, x, y, this.game.shooterRegion, vbom, this.camera, false));
        } else if (type.equals("LaserTurret")) {
            this.c(new LevelLaserTurret(this, x, y, this.game.laserTurretRegion, vbom, this.camera));
        } else if (type.equals("ForceZone")) {
            this.c(new ForceZone(this, x, y, object.c(), object.d(), vbom));
        } else if (type.equals("LeftSensor")) {
            this.c(new LeftSensor(this, x, y, object.c(), object.d(), vbom));
        } else if (type.equals("RightSensor")) {
            this.c(new RightSensor(this, x, y, object.c(), object.d(), vbom));
        }
    }

    /**
     * Points the content of a block can give, used for the level's maximum score.
     */
    private int contentScore(final org.a.d.b.d object, final int index) {
        if (object.e().size() <= index) {
            return 0;
        }
        final String content = object.e().get(index).a();
        if (content.equals("coin")) {
            return 50;
        } else if (content.equals("star")) {
            return 250;
        } else if (content.equals("diamond")) {
            return 350;
        } else if (content.equals("mush")) {
            return 100;
        }
        return 0;
    }

    /**
     * Store items bought in in_app_billing_prefs: the mushroom (1) and flower (2) power the player
     * up and the hidden-block item shows the hidden blocks.
     */
    private void applyStoreItems(final boolean hiddenBlockBought, final int bought) {
        if (hiddenBlockBought) {
            for (final HitBlockSprite hidden : this.hiddenBlocks) {
                hidden.c(true);
                hidden.j(0.5f);
            }
        }
        if (this.player != null && this.player.mode < bought) {
            this.player.changeMode(bought);
        }
    }

    public void addScore(final int points) {
        this.score += points;
        this.scoreText.a(this.activity.getString(R.string.score) + " " + this.score);
    }

    public void updateCoinsLabel() {
        this.coinsText.a(this.activity.getString(R.string.coins) + " " + this.coins);
    }

    /**
     * The store returned a new balance; items bought there take effect at once.
     */
    public void onStoreClosed() {
        final SharedPreferences store = this.activity.getSharedPreferences("in_app_billing_prefs", 0);
        this.applyStoreItems(store.getBoolean("hidden_block", false), boughtMode(store));
    }

    /**
     * The power bought in the store: 2 for the flower, 1 for the mushroom, else 0.
     */
    private static int boughtMode(final SharedPreferences store) {
        return store.getBoolean("flower", false) ? 2 : store.getBoolean("mushroom", false) ? 1 : 0;
    }

    /**
     * Adds a reward spawned from a block to the reward layer.
     */
    public void addReward(final org.a.c.c.d entity) {
        this.rewardLayer.c(entity);
    }

    /**
     * A boost mushroom came out of a block: it pops out with the mushroom sound.
     */
    public void playMushroomAppearSound() {
        if (this.game.mushroomAppearSound != null) {
            this.game.mushroomAppearSound.e();
        }
    }

    /**
     * Keeps the block grid up to date: a found hidden block is counted (its cells were just
     * filled), a broken block or used switch leaves the grid.
     */
    public void markBlock(final Obstacle block, final boolean found) {
        if (found) {
            this.hiddenBlocksFound++;
            return;
        }
        for (int row = 0; row < this.blockGrid.length; row++) {
            for (int column = 0; column < this.blockGrid[row].length; column++) {
                if (this.blockGrid[row][column] == block) {
                    this.blockGrid[row][column] = null;
                }
            }
        }
    }

    /**
     * Ends the run: after a hit (hit true), when time is up (timeout true) or after a fall. The
     * game over overlay follows two seconds later.
     */
    public void finishLevel(final boolean hit, final boolean timeout) {
        if (this.timerStopped) {
            return;
        }
        this.timerStopped = true;
        this.running = false;
        this.playerHit = false;
        this.player.kill();
        this.player.halt();
        if (this.levelMusic != null) {
            this.levelMusic.f();
        }
        if (this.game.gameOverSound != null) {
            this.game.gameOverSound.e();
        }
        if (hit) {
            this.a(new org.a.b.b.a.b(2.0f, new GameOverAction(this, timeout)));
        } else {
            this.a(new org.a.b.b.a.b(2.0f, new GameOverRetryAction(this, timeout)));
        }
    }

    /**
     * Tears the level down before it is left: handlers, overlays, music and the physics world.
     */
    public void disposeLevel() {
        this.timerStopped = true;
        this.running = false;
        this.T();
        this.q();
        if (this.levelMusic != null) {
            this.levelMusic.f();
        }
        this.physicsWorld.d();
    }

    /**
     * The pause menu was closed with resume.
     */
    public void resumeGame() {
        this.game.gamePaused = false;
        this.bonusShade.c(352.0f);
    }

    /**
     * Clears the run's flags and counters before the countdown starts it.
     */
    public void resetState() {
        this.started = false;
        this.running = false;
        this.playerHit = false;
        this.paused = false;
        this.stopped = false;
        this.landed = false;
        this.timerStopped = false;
        this.trapContact = false;
        this.enemyContact = false;
        this.canHitBlock = true;
        this.game.gamePaused = false;
        this.game.gameOverShown = false;
        this.game.levelCompleted = false;
        this.game.levelRunning = true;
        this.game.bossFight = false;
        this.hud.c(-5000.0f);
        this.hudLayer.h(0.0f);
        this.labelLayer.h(0.0f);
    }

    /**
     * The player was moved by a scripted sequence: its ground contacts start again.
     */
    public void refresh() {
        this.groundContacts = 0;
        this.canHitBlock = true;
    }

    public void pause() {
        this.paused = true;
        this.running = false;
    }

    public void resume() {
        this.paused = false;
        this.running = true;
    }

    /**
     * Called after the exit walk: the result overlay, or the game-finished one after the last
     * level.
     */
    public void complete() {
        this.timerStopped = true;
        this.running = false;
        // The checkpoint belongs to the run just won: a replay starts from the start.
        this.game.checkpointReached = false;
        if (this.levelMusic != null) {
            this.levelMusic.f();
        }
        if (this.game.levelClearSound != null) {
            this.game.levelClearSound.e();
        }
        if (this.levelNumber == 80) {
            new LevelFinishScene(this.bufferManager).finishLevel(this, this.camera, this.levelNumber, this.score, this.maxScore, this.coins, this.enemiesKilled, this.blocksDestroyed, this.hiddenBlocksFound);
        } else {
            new LevelCompleteScene(this.bufferManager).finishLevel(this, this.camera, this.levelNumber, this.score, this.maxScore, this.coins, this.enemiesKilled, this.blocksDestroyed, this.hiddenBlocksFound);
        }
    }

    /**
     * A mushroom has risen out of its block.
     */
    public void onTrapLaunched() {
        playCollectSound();
    }

    /**
     * A pickup was taken; the coin label shows the balance.
     */
    public void onTrapCollected() {
        this.updateCoinsLabel();
    }

    /**
     * The player was hit with power left: the hit is answered and the player shrinks.
     */
    public static void powerDownPlayer() {
        final Level level = com.dalnera.screens.Game.getInstance().level;
        level.playerHit = false;
        level.player.powerDown();
    }

    /**
     * A power-up or shot was taken.
     */
    public static void playCollectSound() {
        if (com.dalnera.screens.Game.getInstance().mushroomCatchSound != null) {
            com.dalnera.screens.Game.getInstance().mushroomCatchSound.e();
        }
    }

    /**
     * A broken block falls apart: four pieces of its style fly out and fade.
     */
    public static void shatterBlock(final Level level, final float x, final float y, final int worldIndex) {
        if (level.game.blockDestroyedSound != null) {
            level.game.blockDestroyedSound.e();
        }
        for (int i = 0; i < 4; i++) {
            final org.a.c.e.e piece = new org.a.c.e.e(x, y, level.game.blockRegion, level.bufferManager);
            piece.i(worldIndex * 3 + 2);
            piece.h(0.25f);
            final float toX = x + ((i % 2 == 0) ? -24.0f : 24.0f);
            piece.b(toX);
            piece.a(new org.a.c.a.l(0.6f, y + (i < 2 ? 40.0f : 0.0f), y - 300.0f));
            piece.a(new org.a.c.a.a_2(0.6f, 1.0f, 0.0f));
            level.rewardLayer.c(piece);
        }
    }

    /**
     * The countdown is on: the clock, the HUD pop-in and the opening fade start.
     */
    public static void onLevelReady(final Level level) {
        level.running = true;
        level.a(new org.a.b.b.a.b(1.0f, true, new TimerHandler(level)));
        level.hudLayer.a(new org.a.c.a.o(0.5f, 0.0f, 1.0f, new ShowHudCallback(level)));
        level.labelLayer.a(new org.a.c.a.o(0.5f, 0.0f, 1.0f, new ShowBannerCallback(level)));
        level.overlay.a(new org.a.c.a.a_2(1.0f, 1.0f, 0.0f, new HideOverlayCallback(level)));
    }
}
