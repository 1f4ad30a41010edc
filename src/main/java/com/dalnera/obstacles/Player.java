/*
 * Runs the player character on a Box2D body. The constructor builds a dynamic body with a body
 * fixture and a foot sensor, plus a separate line body, and then registers a per-frame updater
 * with the physics object. Each frame the updater checks for a fall, adds extra downward speed,
 * sets horizontal velocity from walking, movingRight, altMode, footContacts and runSpeed, and
 * pushes the camera and line body forward while moving right. The scripted sequences (bonus-room
 * entry and return, warp, spawn, drop-out) chain modifiers and timers while inAction and
 * inputLocked are set, then make the body dynamic again. Size and mode changes go through
 * changeSize and playTransformation, which hold runSpeed at 0 until their loop ends, and star
 * power and the room sequences swap the shared level music, keeping the prior track in
 * previousMusic or savedMusic.
 */
package com.dalnera.obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import com.dalnera.level2.Level;
import com.dalnera.screens.Game;

import org.a.c.a.o;
import org.a.c.a.p;
import org.a.c.b.b;

/**
 * Abstract player entity: it builds a Box2D body from sprite-derived sizes, drives horizontal
 * motion and the forward-only camera from a per-frame updater, and runs the scripted bonus-room
 * entry and return, warp, spawn and exit sequences. Subclasses supply onFall().
 */
public abstract class Player extends org.a.c.e.a_2 {

    /**
     * Filled by enterBonusRoom and spawnOn just before they switch tracks. leaveBonusRoom and
     * warpTo write it back into level.levelMusic, so whichever ran last decides what comes back.
     */
    private org.a.a.a.a_2 savedMusic;
    /**
     * Package-visible and kept apart from savedMusic, so a star-power restore and a bonus-room
     * restore do not overwrite each other's saved track.
     */
    org.a.a.a.a_2 previousMusic;
    public boolean locked = false;
    /**
     * Set only by setMovingRight and cleared only by halt while alive. The updater drives
     * horizontal velocity only while it is true.
     */
    private boolean walking = false;
    /**
     * Chooses the sign of the updater's horizontal velocity and the argument it passes to g. Only
     * the true branch can advance the camera and line body.
     */
    private boolean movingRight = true;
    private boolean hasSpeedBonus = false;
    private boolean shielded = false;
    /**
     * True from the start of playTransformation until its loop's end callback, or cleared at once
     * in the instant alt-mode shrink. While it is set, updateAnimation and holdJump do nothing,
     * and the updater leaves damping as it was instead of setting 3.
     */
    public boolean animating = false;
    /**
     * Works as a grounded flag. In this class markGrounded and the scripted sequences set it to 1
     * and clearFoot sets 0. jump, updateAnimation, showFoot and the alt-mode speed choice test for
     * > 0, while brake tests for exactly 1.
     */
    public int footContacts = 0;
    /**
     * Raised by a ground jump and by bounceUp. jump starts a new jump only while it is 0.
     */
    private long jumpCount = 0;
    /**
     * Checked as > 0 by the updater, halt, jump, bounceUp and updateAnimation, so 0 stops walking,
     * jumping and animation changes.
     */
    private int lifeState = 0; // 0 when dead, 2 when alive
    /**
     * Set by the scripted sequences, transformations, hurt flashing and star power, and cleared by
     * their end callbacks or timers. This class only reports it through isInputLocked and never
     * reads it before moving the body.
     */
    private boolean inputLocked = false;
    /**
     * While true, bounceUp does nothing. It is cleared by whichever runs first: the star loop's
     * end callback or endStarPower.
     */
    private boolean starPower = false;
    /**
     * Set true by a ground jump in jump. Nothing in this class sets it back.
     */
    public boolean liftOff = false;
    /**
     * When true, halt also calls h(11) in mode 2 or h(0) otherwise.
     */
    public boolean needsSwitch = false;
    /**
     * Set only by kill. It stops onFall from firing in the updater and keeps the room, warp, spawn
     * and star-power callbacks from starting music.
     */
    public boolean dead = false;
    /**
     * Alt-mode speeds: speedLow is used while footContacts > 0 and speedMid in the air.
     */
    private int speedLow = 5;
    private int speedMid = 8;
    /**
     * 11 normally, 18 after boost, 0 while a transformation runs. getSpeedLevel and
     * updateAnimation compare it with 11.
     */
    private int runSpeed = 11;
    /**
     * Values 0, 1 and 2 are used. Anything above 0 picks the tall scale and taller body. Exactly 2
     * picks the index set shifted by 11, for example 20 instead of 9 and 21 instead of 10.
     */
    public int mode = 0;
    /**
     * Passed to f and g for mode 0 at construction, and used as the endpoints of the o modifiers
     * in playTransformation.
     */
    private float smallScaleX = .8f;
    private float smallScaleY = .8f;
    private float tallScale = 1f;
    /**
     * Switches walking to speedLow and speedMid, turns jump into firing a bubble with a fixed
     * bounce, drops the extra fall speed in the updater and picks the alt frame sets. This class
     * never changes it.
     */
    public boolean altMode = false;
    /**
     * True while a scripted sequence or warp runs. The updater skips the fall check, and
     * enterBonusRoom and leaveBonusRoom refuse to start while it is set.
     */
    public boolean inAction = false;
    /**
     * Set by the instant alt-mode shrink so the next airborne updateAnimation restarts the alt
     * frames even while Z() is true.
     */
    private boolean resetPending = false;

    //animations

    private long slowTime = 60;
    /**
     * Nine entries, with a leading 0, used when mode is not 2. The Long variants have 20 entries
     * starting with twelve zeros and are used when mode is 2.
     */
    private long[] animSlow = {0, slowTime, slowTime, slowTime, slowTime, slowTime, slowTime, slowTime, slowTime};
    private long[] animSlowLong = {0,0,0,0,0,0,0,0,0,0,0,0,slowTime, slowTime, slowTime, slowTime, slowTime, slowTime, slowTime, slowTime};
    
    /**
     * Picked by updateAnimation when runSpeed is not 11 and exiting is false, so after boost the
     * steps are 30 instead of 60.
     */
    private long fastTime = 30;
    private long[] animFast = {0, fastTime, fastTime, fastTime, fastTime, fastTime, fastTime, fastTime, fastTime};
    private long[] animFastLong = {0,0,0,0,0,0,0,0,0,0,0,0,fastTime, fastTime, fastTime, fastTime, fastTime, fastTime, fastTime, fastTime};
    
    /**
     * Used whenever altMode is set, whatever runSpeed is.
     */
    private long altFrameTime = 100;
    private long[] animAlt = {0, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime};
    private long[] animAltLong = {0,0,0,0,0,0,0,0,0,0,0,0,altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime, altFrameTime};
    /**
     * Set by dropOut and never cleared here. It makes updateAnimation use the slow timings even
     * after boost.
     */
    private boolean exiting = false;
    /**
     * Vertical velocity for a ground jump, the holdJump refresh and bounceUp. bounceVelocity is
     * used only for the alt-mode jump.
     */
    private int jumpVelocity = 20;
    private int bounceVelocity = 17;
    private int dashSpeed = 40;
    /**
     * H() at the moment of a ground jump. holdJump stops refreshing velocity once H() is 163 above
     * it.
     */
    private float jumpStartY = 0;
    private boolean highJump = false;
    /**
     * Holds the body's velocity while a transformation starts on ag() 9 or 20. The loop's end
     * restores only the y part and makes the body dynamic again.
     */
    private com.badlogic.gdx.math.Vector2 savedVelocity = new com.badlogic.gdx.math.Vector2();
    private boolean velocitySaved = false;

    private org.a.d.a.a.d physics;
    /**
     * Copied into the filter of every fixture changeSize builds, so a resized body keeps colliding
     * with the same categories.
     */
    private short maskBits;
    private short categoryBits;
    public b hitBox;
    private org.a.b.a.a_2 camera;
    private Fixture bodyFixture;
    private Body body;
    /**
     * A second body made at construction. The updater and syncLine move its x to camera.b()/32 and
     * keep its y.
     */
    private Body lineBody;
    private org.a.d.a.a.b updater;

    /**
     * The scaling calls come before the hit box and body are built, because both read I() and K()
     * afterwards.
     */
    public Player(float pX, float pY, org.a.f.e.e bufferManager, org.a.b.a.a_2 camera, org.a.d.a.a.d physics, FixtureDef bodyFixtureDef, FixtureDef lineFixtureDef, FixtureDef footFixtureDef,
            short maskBits,
            short categoryBits,
            int mode) {
        super(pX, pY, Game.getInstance().playerRegion, bufferManager);

        this.physics = physics;
        this.maskBits = maskBits;
        this.categoryBits = categoryBits;
        this.mode = mode;

        i(0F);

        if (this.mode > 0) {
            h(tallScale);
        } else {
            f(smallScaleX);
            g(smallScaleY);
        }

        // All four arguments come from I() and K(). With I() 64 and K() 64 they are 32, 22, 32 and
        // 44.8.
        hitBox = new b(I() / 2, K() / 2 - 10 , I() * .5f, K() * .7f, bufferManager);
        hitBox.j(0f);
        c(hitBox);


        this.camera = camera;

        // create body
        float headRatio;

        // The rebuilt fixture in changeSize(boolean) uses .56 or 0 instead. The shape made here therefore
        // differs from both resize results.
        if (this.mode > 0) {
            headRatio = .6f;
        } else {
            headRatio = .6f - 0.10f;
        }

        // Pixel sizes become world units by dividing by 32. With I() 64, K() 64 and mode 0: width
        // 1.2, height 0.9, top 0.45, bottom -0.882, left -0.408, right 0.408.
        float width = I() * .6F / 32f;
        float height = K() * .45F / 32f;
        float top = 0.0F + height * headRatio;
        float bottom = -height * 4.9F / 5F;
        float left = -1.7F * width / 5F;
        float right = 1.7F * width / 5F;
        
        // The corners go counter-clockwise, starting at bottom right.
        final com.badlogic.gdx.math.Vector2[] bodyVertices = {
            new com.badlogic.gdx.math.Vector2(right, bottom),
            new com.badlogic.gdx.math.Vector2(right, top),
            new com.badlogic.gdx.math.Vector2(left, top),
            new com.badlogic.gdx.math.Vector2(left, bottom)
        };

        this.body = android.support.v4.app.b.a(physics, this, bodyVertices, BodyDef.BodyType.DynamicBody, bodyFixtureDef);
        // Kept so changeSize(boolean) can destroy exactly this fixture and put a resized one in its place.
        bodyFixture = this.body.getFixtureList().get(0);
        // The string tags tell this body and its fixtures apart from others in the same world:
        // "player", "playerBody", "foot" and "line".
        this.body.setUserData("player");
        // Fixed rotation keeps the box upright when it hits edges. setBullet turns on Box2D
        // continuous collision for this fast-moving body.
        this.body.setFixedRotation(true);
        this.body.getFixtureList().get(0).setUserData("playerBody");
        this.body.setBullet(true);

        //foot sensor

        PolygonShape footShape = new PolygonShape();
        // A fixed 1.212 × 0.625 box centred 1.36 below the body origin. It does not scale with
        // mode, and changeSize(boolean) never touches it.
        footShape.setAsBox(0.606f, .3125f, new com.badlogic.gdx.math.Vector2(0f, -1.36f),0);
        footFixtureDef.shape = footShape;
        Fixture footSensor = body.createFixture(footFixtureDef);
        footSensor.setUserData("foot");
        // Box2D copies the shape into the fixture, so disposing it right after createFixture
        // leaves the sensor intact.
        footShape.dispose();
        
        // From here on, only the updater's forward step and syncLine move this body.
        lineBody = android.support.v4.app.b.a(physics, 0f, 0f, 0f, 2000f, lineFixtureDef);
        this.lineBody.setUserData("line");


        // update
        updater = new org.a.d.a.a.b(this, body, true, false) {
            @Override
            public void a_(float secondsElapsed) {
                super.a_(secondsElapsed);

                //kill on fall
                camera.a_(0.1f);
                if (!inAction && !dead) {
                    // Fires when H() is at or below minus half of K(): with K() 64, at H() <= -32.
                    // The check repeats every frame, so onFall is called again each frame until
                    // dead or inAction is set.
                    if (Player.this.H() <= 0 - Player.this.K()/2) {
                        Player.this.onFall();
                    }
                }

                // While moving down on an active dynamic body, damping is removed and, outside alt
                // mode, 1.5 more downward speed is added every frame. For example, vy -3 becomes
                // -4.5 after one frame.
                if (body.getLinearVelocity().y < 0 && body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {
                    body.setLinearDamping(0);
                    if (!altMode) {
                        body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
                    }
                } else if (!animating){
                    body.setLinearDamping(3);
                }

                // Adds 4 to every horizontal speed. For example, runSpeed 11 becomes 15.
                final int speedBonus = (hasSpeedBonus ? 4 : 0);
                // Horizontal motion needs setMovingRight() (sets walking) and a living player.
                // halt() stops it.
                if (walking && lifeState > 0) {
                    // Only an active dynamic body is driven. The kinematic body in scripted phases
                    // and the inactive body after dropOut are left to their modifiers.
                    if (body.isActive() && body.getType() == BodyDef.BodyType.DynamicBody) {

                        if (!movingRight) {
                            // Alt mode moves at 5 on the ground and 8 in the air. Otherwise speed
                            // is runSpeed: 11 normally, 18 after boost(), 0 while a resize runs.
                            if (altMode) {
                                if (footContacts > 0) {
                                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(speedLow + speedBonus), body.getLinearVelocity().y));
                                } else {
                                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(speedMid + speedBonus), body.getLinearVelocity().y));
                                }
                            } else {
                                body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(runSpeed + speedBonus), body.getLinearVelocity().y));
                            }
                            Player.this.g(true);
                        } else {
                            if (altMode) {
                                if (footContacts > 0) {
                                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speedLow + speedBonus, body.getLinearVelocity().y));
                                } else {
                                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speedMid + speedBonus, body.getLinearVelocity().y));
                                }
                            } else {
                                body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(runSpeed + speedBonus, body.getLinearVelocity().y));
                            }

                            //move line
                            if (Player.this.G() > 600 && camera.b() < Player.this.G() - 600
                                && Player.this.G() < camera.c() - 600) {
                                camera.a(Player.this.G() - 600, 0f, camera.c(), camera.d());
                                lineBody.setTransform(new com.badlogic.gdx.math.Vector2((camera.b() )/ 32, lineBody.getWorldCenter().y), 0);
                            }
                            Player.this.g(false);
                        }


                    }
                }
            }

        };

        // unregisterUpdater() removes this same updater instance via physics.b.
        physics.a(updater);

        camera.a(this);
        
        // The player counts as alive from here. kill sets 0 and revive sets 2 again.
        lifeState = 2;

    }

    /**
     * Only lifeState changes. dead stays as kill left it, so the fall check and music callbacks
     * still treat the player as dead.
     */
    public final void revive(int protection) {
        lifeState = 2;
    }

    /**
     * The updater's line step without its forward test, so the line also follows when a sequence
     * hands the camera a smaller value.
     */
    public final void syncLine() {
        lineBody.setTransform(new com.badlogic.gdx.math.Vector2((camera.b() )/ 32, lineBody.getWorldCenter().y), 0);
    }

    /**
     * When Z() is true, updateAnimation runs again so the frame timings chosen from runSpeed
     * change right away.
     */
    public final void boost() {
        // runSpeed 0 means a resize is running. The end of that resize restores the speed it captured,
        // so this is skipped.
        if (runSpeed != 0) {
            this.runSpeed = 18;
        }
        if (Z()) {
            updateAnimation();
    }
    }

    /**
     * Any runSpeed other than 11 gives 2, including 18 after boost and 0 during a transformation.
     */
    public final int getSpeedLevel() {
        if (runSpeed == 11) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Puts runSpeed back to 11 unless a transformation holds it at 0. When Z() is true,
     * updateAnimation switches back to the slow timings.
     */
    public final void lower() {
        if (runSpeed != 0) {
            this.runSpeed = 11;
        }
        if (Z()) {
            updateAnimation();
        }
    }

    public final void changeMode(final int mode) {
        if (Game.getInstance().modeSound != null) {
            Game.getInstance().modeSound.e();
        }
        // mode is stored after playTransformation() runs, so playTransformation(2) still sees the old mode. Values other than 1 and
        // 2 only play the sound.
        if (mode == 1) {
            // changeSize(false) rebuilds the body fixture with head ratio .56 and plays the grow
            // loop (kind 0).
            changeSize(false);
            this.mode = 1;
        } else if (mode == 2) {
            // Mode 2 keeps the current fixture and only flashes between index sets. With mode
            // still 1 the flash runs 5 times; called again with mode already 2, it runs 4 times.
            playTransformation(2);
            this.mode = 2;
        }
    }

    /**
     * Made of three chained steps. First an l modifier is built from 1.5f, H() and H() - 150 on a
     * kinematic body. At its end the body is synced and the level refreshed. A 0.3 s timer then
     * switches the music, makes the body dynamic at landingX/32 and y 23.4375 (750 pixels), passes
     * mainAreaEndX + 64 to the camera and unlocks input.
     */
    public final void enterBonusRoom(final float landingX, final float mainAreaEndX, final Level level, final float cameraMaxX) {
        if (!inAction) {
            // Ends a running star power first so its music is restored before the bonus-room entry
            // swaps the music.
            endStarPower();
            if (Game.getInstance().pipeEnterSound != null) {
                Game.getInstance().pipeEnterSound.e();
            }
            this.body.setType(BodyDef.BodyType.KinematicBody);
            inputLocked = true;
            inAction = true;
            a(new org.a.c.a.l(1.5f, H(), H() - 150,
                new org.a.h.g.g.a_2() {

                    @Override
                    public void a(org.a.h.g.g modifier, Object item) {
                        // The body is put at G()/32, H()/32, using the 32 pixels per world unit
                        // seen across the class, so physics resumes from where the sprite is now.
                        Player.this.body.setTransform(G()/ 32, H()/ 32, 0);
                        Game.getInstance().level.refresh();
                        Player.this.a(new org.a.b.b.a.b(.3f, new org.a.b.b.a.a_2() {

                            @Override
                            public void a(org.a.b.b.a.b timerHandler) {
                                Game.getInstance().level.bonusShade.c(true);
                                // Saved so leaveBonusRoom and warpTo can restore it later.
                                savedMusic = Game.getInstance().level.levelMusic;
                                if (Game.getInstance().level.levelMusic != null) {
                                    Game.getInstance().level.levelMusic.f();
                                }
                                // Any other kind leaves levelMusic unchanged after f() was called
                                // on it.
                                if (level.bonusMusicKind == 0) {
                                    Game.getInstance().level.levelMusic = Game.getInstance().landingMusic;
                                } else if (level.bonusMusicKind == 2) {
                                    Game.getInstance().level.levelMusic = Game.getInstance().altLandingMusic;
                                }
                                if (Game.getInstance().level.levelMusic != null) {
                                    Game.getInstance().level.levelMusic.a(0);
                                }
                                if (!dead && Game.getInstance().level.levelMusic != null) {
                                    Game.getInstance().level.levelMusic.e();
                                }
                                // The body turns dynamic before it is placed, so it starts falling
                                // from y 750 pixels as soon as the level resumes.
                                Player.this.body.setType(BodyDef.BodyType.DynamicBody);
                                camera.a(mainAreaEndX + 64, 0f, cameraMaxX, camera.d());
                                Player.this.body.setTransform(landingX/32, 23.4375f, 0);
                                level.resume();
                                inAction = false;
                                if (altMode) {
                                    resumeAnimation();
                                } else {
                                    // Outside alt mode the player is forced to count as grounded,
                                    // so jump() and updateAnimation() work right away.
                                    footContacts = 1;
                                    resumeAnimation();
                                }
                                Player.this.setInputLocked(false);
                            }

                        }));
                    }

                    @Override
                    public void b(org.a.h.g.g modifier, Object item) {
                        Player.this.showFoot();
                    }

                }));
        }

    }

    /**
     * Entry mirrored: halt and showFoot, pause the level, then the same l modifier to H() - 150.
     * At its end savedMusic is restored and, 0.3 s later, the body is placed at returnX and
     * returnY. The camera and line are synced, and a second l modifier runs before the body turns
     * dynamic and level.running is set.
     */
    public final void leaveBonusRoom(final float returnX, final float returnY, final float cameraMaxX, final Level level) {

        if (!inAction) {
            if (Game.getInstance().pipeEnterSound != null) {
                Game.getInstance().pipeEnterSound.e();
            }
            this.body.setType(BodyDef.BodyType.KinematicBody);
            // halt runs after the switch to kinematic, so walking is cleared and the updater stops
            // driving the body during the sequence.
            halt();
            showFoot();
            inAction = true;
            inputLocked = true;
            level.pause();
            a(new org.a.c.a.l(1.5f, H(), H() - 150,
                new org.a.h.g.g.a_2() {

                    @Override
                    public void a(org.a.h.g.g modifier, Object item) {
                        if (Game.getInstance().level.levelMusic != null) {
                            Game.getInstance().level.levelMusic.f();
                        }
                        // Restores the music saved by enterBonusRoom or spawnOn. If none was saved it
                        // is null, and the null checks skip the calls.
                        Game.getInstance().level.levelMusic = savedMusic;
                        if (Game.getInstance().level.levelMusic != null) {
                            Game.getInstance().level.levelMusic.a(0);
                        }
                        if (!dead && Game.getInstance().level.levelMusic != null) {
                            Game.getInstance().level.levelMusic.e();
                        }
                        Player.this.body.setTransform(G()/ 32, H()/ 32, 0);
                        Game.getInstance().level.refresh();
                        Player.this.a(new org.a.b.b.a.b(.3f, new org.a.b.b.a.a_2() {

                            @Override
                            public void a(org.a.b.b.a.b timerHandler) {
                                Player.this.body.setTransform(returnX/32, returnY/32, 0);
                                // returnX - 600 matches the 600 offset the updater keeps while
                                // walking right, so there is no jump when walking resumes.
                                camera.a(returnX - 600, 0f, cameraMaxX, camera.d());
                                // Needed because the updater only moves the line forward, while
                                // the camera value set above can be smaller than before.
                                syncLine();
                                // The span is always 192. For example, returnY 100 goes from
                                // 472 to 664.
                                Player.this.a(new org.a.c.a.l(1.5f, 572 - returnY, 704 - returnY + 60,
                                    new org.a.h.g.g.a_2() {

                                        @Override
                                        public void a(org.a.h.g.g modifier, Object item) {
                                            Game.getInstance().level.bonusShade.c(false);
                                            // Only x is forced back to returnX. y comes from H()
                                            // after the second modifier.
                                            Player.this.body.setTransform(returnX/32, H()/32, 0);
                                            Player.this.body.setType(BodyDef.BodyType.DynamicBody);
                                            level.resume();
                                            Player.this.setInputLocked(false);
                                            inAction = false;
                                            // Marks the player grounded for updateAnimation and
                                            // showFoot. jumpCount is not reset here.
                                            footContacts = 1;
                                            idle();
                                            Player.this.setInputLocked(false);
                                            Game.getInstance().level.running = true;
                                        }

                                        @Override
                                        public void b(org.a.h.g.g modifier, Object item) {
                                            idle();
                                        }

                                    }));
                            }

                        }));
                    }

                    @Override
                    public void b(org.a.h.g.g modifier, Object item) {
                        Player.this.showFoot();
                    }

                }));
        }

    }

    /**
     * Has no inAction guard and no modifier. It syncs the body, refreshes the level and, after 0.3
     * s, drops the body at returnX/32 and y 25 (800/32 is integer division) with zero velocity. It
     * also restores savedMusic and syncs the camera and line. Body type and inputLocked are left
     * as they are.
     */
    public final void warpTo(final float returnX, final float returnY, final float cameraMaxX) {

        inAction = true;
        body.setTransform(G()/ 32, H() / 32, 0);
        Game.getInstance().level.refresh();
        a(new org.a.b.b.a.b(0.3f, new org.a.b.b.a.a_2() {

            @Override
            public void a(org.a.b.b.a.b timerHandler) {
                Game.getInstance().level.bonusShade.c(false);
                Player.this.body.setTransform(returnX/32, 800/32, 0);
                halt();
                Player.this.body.setLinearVelocity(0, 0);
                if (Game.getInstance().level.levelMusic != null) {
                    Game.getInstance().level.levelMusic.f();
                }
                Game.getInstance().level.levelMusic = savedMusic;
                if (Game.getInstance().level.levelMusic != null) {
                    Game.getInstance().level.levelMusic.a(0);
                }
                if (!dead && Game.getInstance().level.levelMusic != null) {
                    Game.getInstance().level.levelMusic.e();
                }
                camera.a(returnX - 600, 0f, cameraMaxX, camera.d());
                Player.this.syncLine();

                inAction = false;
                footContacts = 1;
            }

        }));
    }

    /**
     * After this, nothing in this class applies walking speed, the extra fall speed or onFall.
     */
    public final void unregisterUpdater() {
        physics.b(updater);
    }

    /**
     * camera.a is given null, exiting switches animations to the slow timings, and
     * setActive(false) removes the body from Box2D's simulation and collisions. From then on only
     * the modifiers below act on the sprite.
     */
    public final void dropOut(final float dropLine, final Level level) {
        endStarPower();
        camera.a((org.a.b.a.a.a_2) null);
        exiting = true;
        halt();
        body.setActive(false);
        // The gap is divided by 300. For example, H() 900 and dropLine 300 give 2.
        float dropDuration = ((H() - dropLine) / 300f);
        a(new org.a.c.a.l(dropDuration, H(), dropLine,
            new org.a.h.g.g.a_2() {

                @Override
                public void a(org.a.h.g.g modifier, Object item) {
                    Player.this.footContacts = 1;
                    Player.this.updateAnimation();
                    float exitDistance;
                    // Passed as the offset for the k modifier, which runs from G() to G() + 431
                    // when mode is above 0 and G() + 423 otherwise.
                    if (mode > 0) {
                        exitDistance = 431f;
                    } else {
                        exitDistance = 423;
                    }
                    if (Game.getInstance().exitSound != null) {
                        Game.getInstance().exitSound.e();
                    }
                    Player.this.a(new org.a.c.a.k(1f, G(), exitDistance + G(),
                        new org.a.h.g.g.a_2() {
                            @Override
                            public void a(org.a.h.g.g modifier, Object item) {
                                // At the end of the k modifier an a_2 modifier (1.5f, 1 to 0)
                                // starts, and level.complete follows from a separate 1.5 s timer.
                                Player.this.a(new org.a.c.a.a_2(1.5f, 1f, 0f));
                                aa();
                                idle();

                                Player.this.a(new org.a.b.b.a.b(1.5f, new org.a.b.b.a.a_2() {

                                    @Override
                                    public void a(org.a.b.b.a.b timerHandler) {
                                        level.complete();
                                    }

                                }));
                            }

                            @Override
                            public void b(org.a.h.g.g modifier, Object item) {

                            }

                        }));
                }

                @Override
                public void b(org.a.h.g.g modifier, Object item) {

                }

            }));

    }

    /**
     * Places the body relative to balloon, then runs a 2 s l modifier from H() to targetY on a
     * kinematic body. 0.3 s after it ends, spawnMusic replaces the level music (the old track goes
     * to savedMusic) and the shade is shown. The body then turns dynamic at landingX/32 and y
     * 15.625 (500 pixels).
     */
    public final void spawnOn(final org.a.c.e.d balloon, final float lineStart, final float landingX, final float lineEnd, final float mainAreaEndX, final float cameraMaxX) {
        endStarPower();
        inputLocked = true;
        if (Game.getInstance().spawnSound != null) {
            Game.getInstance().spawnSound.e();
        }
        inAction = true;
        this.body.setType(BodyDef.BodyType.KinematicBody);
        halt();
        final float spawnX;
        final float spawnY;
        // The offsets differ by mode. Example for mode 0 with balloon at (300, 400) and K() = 64:
        // spawnX 271, spawnY 405, body at 8.47, 12.66.
        if (this.mode <= 0) {
            spawnX = balloon.G() - 29F;
            spawnY = (balloon.H()) - (K() / 2) + 37F;
        } else {
            spawnX = balloon.G() - 31F;
            spawnY = (balloon.H()) - (K() / 2) + 16F;
        }
        body.setTransform(spawnX / 32, spawnY / 32, 0);
        c(spawnY);
        b(spawnX);
        g(false);
        // Keeps the current offset to balloon.H(): if H() is 20 below it, targetY is 880.
        float targetY = 900 - (balloon.H() - H());
        a(new org.a.c.a.l(2f, H(), targetY,
            new org.a.h.g.g.a_2() {
                @Override
                public void a(org.a.h.g.g modifier, Object item) {
                    Player.this.body.setTransform(G()/ 32, H() / 32, 0);
                    Game.getInstance().level.refresh();

                    Player.this.a(new org.a.b.b.a.b(0.3f, new org.a.b.b.a.a_2() {

                        @Override
                        public void a(org.a.b.b.a.b timerHandler) {
                            savedMusic = Game.getInstance().level.levelMusic;
                            if (Game.getInstance().level.levelMusic != null) {
                                Game.getInstance().level.levelMusic.f();
                            }
                            Game.getInstance().level.levelMusic = Game.getInstance().spawnMusic;
                            if (Game.getInstance().level.levelMusic != null) {
                                Game.getInstance().level.levelMusic.a(0);
                            }
                            if (!dead && Game.getInstance().level.levelMusic != null) {
                                Game.getInstance().level.levelMusic.e();
                            }
                            Game.getInstance().level.bonusShade.c(true);
                            Player.this.body.setTransform(landingX/32, 500f/32, 0);
                            Player.this.body.setType(BodyDef.BodyType.DynamicBody);
                            camera.a(mainAreaEndX + 64, 0f, cameraMaxX, camera.d());
                            inAction = false;
                            Player.this.setInputLocked(false);
                        }

                    }));
                }

                @Override
                public void b(org.a.h.g.g modifier, Object item) {
                    Player.this.resumeAnimation();
                }

            }));

    }

    /**
     * The old body fixture is destroyed and a new four-corner polygon takes its place. Width and
     * bottom are computed as in the constructor; only the top changes. With K() 64, toSmall gives
     * top 0 and otherwise top 0.504. The foot sensor stays on the body, and I() and K() are read
     * after playTransformation has started.
     */
    private void changeSize(final boolean toSmall) {
        body.destroyFixture(bodyFixture);
        float headRatio;
        if (toSmall) {
            headRatio = 0.0f;
            playTransformation(1);
        } else {
            headRatio = .56f;
            playTransformation(0);
        }
        float width = I() * .6F / 32f;
        float height = K() * .45F / 32f;
        float top = 0.0F + height * headRatio;
        float bottom = -height * 4.9F / 5F;
        float left = -1.7F * width / 5F;
        float right = 1.7F * width / 5F;
        final com.badlogic.gdx.math.Vector2[] bodyVertices = {
            new com.badlogic.gdx.math.Vector2(right, bottom),
            new com.badlogic.gdx.math.Vector2(right, top),
            new com.badlogic.gdx.math.Vector2(left, top),
            new com.badlogic.gdx.math.Vector2(left, bottom)
        };
        PolygonShape polygon = new PolygonShape();
        polygon.set(bodyVertices);
        // A fresh FixtureDef with friction 1, restitution 0 and the stored filter bits, not the
        // fixture def the constructor was given.
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = polygon;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;
        fixtureDef.isSensor = false;
        fixtureDef.friction = 1f;
        fixtureDef.restitution = 0f;
        bodyFixture = body.createFixture(fixtureDef);
        bodyFixture.setUserData("playerBody");
        polygon.dispose();
    }

    /**
     * Sets animating and inputLocked, then starts one of three looped modifiers. Each loop's start
     * callback stores runSpeed and sets it to 0, and when ag() is 9 or 20 it parks the body as
     * kinematic with zero velocity. Each end callback undoes both and clears animating. A kind
     * other than 0, 1 or 2 starts no loop, so animating stays true.
     */
    private void playTransformation(final int kind) {
        animating = true;
        inputLocked = true;
        if (kind == 0) { //grow tall
            // Two 0.06 s o modifiers in sequence, repeated 3 times.
            a(new org.a.c.a.i(new p(
                    new o(0.06f, tallScale, smallScaleX, tallScale, smallScaleY),
                    new o(0.06f, smallScaleX, tallScale, smallScaleY, tallScale)),
                    3,
                    new org.a.h.g.g.a_2() {
                        // Captured by the start callback. One that starts during another resize
                        // finds 0 there and leaves the speed to that resize's end.
                        private int savedRunSpeed;

                        @Override
                        public void a(org.a.h.g.g modifier, Object item) {
                            // Only the saved y velocity comes back. x stays 0 until the updater
                            // sets it on the next frame while walking.
                            if (velocitySaved) {
                                body.setLinearVelocity(0, savedVelocity.y);
                                body.setType(BodyDef.BodyType.DynamicBody);
                                velocitySaved = false;
                            }
                            if (savedRunSpeed != 0) {
                                runSpeed = savedRunSpeed;
                            }
                            animating = false;
                            // After a frozen frame (ag() 9 or 20) updateAnimation is skipped.
                            // Otherwise it runs only while walking.
                            if (ag() != 9 && ag() != 20) {
                                if (walking) {
                                    updateAnimation();
                                }
                            }
                        }

                        @Override
                        public void b(org.a.h.g.g modifier, Object item) {
                            // With runSpeed 0, the updater's non-alt speed is only speedBonus, so the
                            // player stops walking while it changes size.
                            savedRunSpeed = runSpeed;
                            runSpeed = 0;
                            if (ag() == 9 || ag() == 20) {
                                // hold the body still while the sprite changes size
                                velocitySaved = true;
                                savedVelocity = new com.badlogic.gdx.math.Vector2(body.getLinearVelocity());
                                body.setType(BodyDef.BodyType.KinematicBody);
                                body.setLinearVelocity(0, 0);
                            } else {
                            	h(ag());
                            }
                        }

                    }));
        } else if (kind == 1) { // shrinkdown
            // In the air in alt mode there is no loop. f and g set the small scale at once,
            // resetPending makes updateAnimation restart the airborne alt frames, and animating is
            // cleared right away.
            if (altMode && footContacts <= 0) {
                f(smallScaleX);
                g(smallScaleY);
                resetPending = true;
                updateAnimation();
                animating = false;
            } else {
            a(new org.a.c.a.i(new p(
                    new o(0.06f, smallScaleX, tallScale, smallScaleY, tallScale),
                    new o(0.06f, tallScale, smallScaleX, tallScale, smallScaleY)),
                    3,
                    new org.a.h.g.g.a_2() {
                        private int savedRunSpeed;

                        @Override
                        public void a(org.a.h.g.g modifier, Object item) {
                            if (velocitySaved) {
                                body.setLinearVelocity(0, savedVelocity.y);
                                body.setType(BodyDef.BodyType.DynamicBody);
                                velocitySaved = false;
                            }
                            if (savedRunSpeed != 0) {
                                runSpeed = savedRunSpeed;
                            }
                            animating = false;
                            if (ag() != 9 && ag() != 20) {
                                if (walking) {
                                    updateAnimation();
                                }
                            }
                        }

                        @Override
                        public void b(org.a.h.g.g modifier, Object item) {
                            savedRunSpeed = runSpeed;
                            runSpeed = 0;
                            // i gets ag() % 11: 20 gives 9, 21 gives 10 and 11 gives 0.
                            i(ag() % 11);
                            if (ag() == 9 || ag() == 20) {
                                velocitySaved = true;
                                savedVelocity = new com.badlogic.gdx.math.Vector2(body.getLinearVelocity());
                                body.setType(BodyDef.BodyType.KinematicBody);
                                body.setLinearVelocity(0, 0);
                            } else {
                                h(ag());
                            }
                        }

                    }));
            }
        } else if (kind == 2) { // flash between tile sets
            // Each step passes (ag() + 11) % 22 to i: 9 gives 20, 20 gives 9 and 21 gives 10.
            int flashCount = 5;
            if (mode == 2) {
                flashCount = 4;
            }
            a(new org.a.c.a.i(
                    new org.a.c.a.c(0.1f, new org.a.h.g.g.a_2() {
                        @Override
                        public void a(org.a.h.g.g modifier, Object item) {
                        }

                        @Override
                        public void b(org.a.h.g.g modifier, Object item) {
                            i((ag() + 11) % 22);
                        }
                    }),
                    flashCount,
                    new org.a.h.g.g.a_2() {
                        private int savedRunSpeed;

                        @Override
                        public void a(org.a.h.g.g modifier, Object item) {
                            if (velocitySaved) {
                                body.setLinearVelocity(0, savedVelocity.y);
                                body.setType(BodyDef.BodyType.DynamicBody);
                                velocitySaved = false;
                            }
                            if (savedRunSpeed != 0) {
                                runSpeed = savedRunSpeed;
                            }
                            animating = false;
                            if (ag() != 9 && ag() != 20) {
                                if (walking) {
                                    updateAnimation();
                                }
                            }
                        }

                        @Override
                        public void b(org.a.h.g.g modifier, Object item) {
                            savedRunSpeed = runSpeed;
                            runSpeed = 0;
                            if (ag() == 9 || ag() == 20) {
                                velocitySaved = true;
                                savedVelocity = new com.badlogic.gdx.math.Vector2(body.getLinearVelocity());
                                body.setType(BodyDef.BodyType.KinematicBody);
                                body.setLinearVelocity(0, 0);
                            } else {
                                h(ag());
                            }
                        }
                    }));
        
        }

        // Scheduled for every kind, including the instant alt-mode shrink.
        a (new org.a.b.b.a.b(1f, new org.a.b.b.a.a_2() {
            @Override
            public void a(org.a.b.b.a.b timerHandler) {
                Player.this.setInputLocked(false);
            }
        }));
    }

    /**
     * The updater calls it every frame while the fall condition holds and neither inAction nor
     * dead is set.
     */
    public abstract void onFall();

    /**
     * Also sets walking, so a call in either direction makes the updater drive the body until
     * halt.
     */
    public final void setMovingRight(boolean movingRight) {
        this.movingRight = movingRight;
        walking = true;
    }

    public final boolean isWalking() {
        return walking;
    }

    /**
     * Does nothing once lifeState is 0. Only x velocity is zeroed; vertical motion goes on.
     */
    public final void halt() {
        if (lifeState > 0) {
            walking = false;
            if (needsSwitch) {
                if (mode == 2) {
                    h(11);
                } else {
                    h(0);
                }
            }
            body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0f, body.getLinearVelocity().y));
        }

    }

    /**
     * Shows 10, or 21 in mode 2, for 0.16 s, then chooses from the velocity. Moving on the ground
     * reruns updateAnimation, and moving in the air calls resumeAnimation. When stopped it shows 0
     * or 11, except in the air after a non-brake index, which is restored. Example: two brakes in
     * a row record 10 first, so the second timer lands on 0 or 11 when stopped.
     */
    public final void brake() {
        // In alt mode it acts only with exactly one foot contact.
        if (altMode && footContacts != 1) {
            return;
        }
        final int previousIndex = ag();
        aa();
        if (mode == 2) {
            i(21);
        } else {
            i(10);
        }
        a (new org.a.b.b.a.b(0.16f, new org.a.b.b.a.a_2() {
            @Override
            public void a(org.a.b.b.a.b timerHandler) {
                if (body.getLinearVelocity().x != 0) {
                    if (body.getLinearVelocity().y == 0) {
                        updateAnimation();
                    } else {
                        resumeAnimation();
                    }
                } else {
                    if (previousIndex == 21 || previousIndex == 10) {
                        if (mode == 2) {
                            i(11);
                        } else {
                            i(0);
                        }
                    } else {
                        if (body.getLinearVelocity().y == 0) {
                            if (mode == 2) {
                                i(11);
                }
                            else {
                                i(0);
                            }
                        } else {
                            i(previousIndex);
                        }
                    }
                }

            }
        }));

    }

    /**
     * On the ground, alive and not animating, it starts a frame set: the 20-entry arrays in mode 2
     * and the 9-entry ones otherwise, with alt, fast or slow timings. In the air only alt mode
     * acts, playing 24 to 27 (28 to 31 in mode 2) at 120 each, started only when Z() is false or
     * resetPending is set.
     */
    public final void updateAnimation() {
        if (footContacts > 0 && lifeState > 0 && !animating) {

            if (mode == 2) {
                if (altMode) {
                a(animAltLong);
                } else if (runSpeed != 11 && !exiting){
                    a(animFastLong);
                } else {
                    a(animSlowLong);
                }
            } else {
                if (altMode) {
                   a(animAlt);
                } else if (runSpeed != 11 && !exiting){
                    a(animFast);
                } else {
                    a(animSlow);
                }
        }
            } else {
            if (altMode) {
                if (mode == 2) {
                    long[] altFast = {120,120,120,120};
                    if (!Z() || resetPending) {
                        a(altFast, 28, 31, false);
                        resetPending = false;
        }
                } else {
                    long[] altFast = {120,120,120,120};
                    if (!Z() || resetPending) {
                        a(altFast, 24, 27, false);
                        resetPending = false;
                }
            }
        }
        }
    }

    /**
     * Alt mode starts the same four 120 steps with true as the last argument, and only when Z() is
     * false. Otherwise it sets 20 or 9, but only on a dynamic body, so kinematic scripted phases
     * keep their frame.
     */
    public final void playIdle() {
        if (altMode) {
            if (mode == 2) {
                long[] altFast = {120,120,120,120};
                if (!Z()) {
                    a(altFast, 28, 31, true);
                }
            } else {
                long[] altFast = {120,120,120,120};
                if (!Z()) {
                    a(altFast, 24, 27, true);
                } 
            }
        } else {
            if (body.getType() == BodyDef.BodyType.DynamicBody) {
                if (mode == 2) {
                    i(20);
                } else {
                    i(9);
                }
            }
        }
    }

    /**
     * In alt mode every call fires a bubble: placed at a third of I() beside G() (on the other
     * side when ac() is true) and K() above H(). The bubble is added to the level with a 2 s l
     * modifier to H() + 600 whose end calls c(false). The call then sets vertical velocity to
     * bounceVelocity with no ground check and no jumpCount change, and returns false.
     */
    public final boolean jump(int jumpFrame) {

        boolean alreadyJumped = false;

        if (altMode) {
            float bulletX = G() + I()/3;
            if (ac()) {
                bulletX = G() - I()/3;
            }
            final org.a.c.e.d bullet = new org.a.c.e.d(bulletX, H() + K(),Game.getInstance().bubbleRegion, Game.getInstance().vertexBufferObjectManager);
            bullet.d(true);
            bullet.a(new org.a.c.a.l(2f, H(), H() + 600,
                new org.a.h.g.g.a_2() {
                    @Override
                    public void a(org.a.h.g.g modifier, Object item) {
                        bullet.c(false);
                    }

                    @Override
                    public void b(org.a.h.g.g modifier, Object item) {

                    }

                }));
            bullet.h(0.9f);
            Game.getInstance().level.c(bullet);

            body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, bounceVelocity));
            playIdle();

            if (Game.getInstance().shotSound != null) {
                Game.getInstance().shotSound.e();
            }
        } else {
            // Returns true when jumpCount > 0, meaning a jump has already started since the last
            // markGrounded().
            if (footContacts > 0 || jumpCount <= 0) {
                // On the ground after markGrounded, the first call jumps and returns false. A
                // second call while still touching ground finds jumpCount 1 and returns true
                // without jumping. After walking off an edge (footContacts 0, jumpCount 0) it
                // returns false and does not jump.
                alreadyJumped = (jumpCount > 0);

                // jumpCount is raised right after, so a second call cannot jump again until
                // markGrounded() resets it.
                if (jumpCount == 0 && footContacts > 0 && lifeState > 0) {
                    jumpStartY = H();
                    liftOff = true;
                    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpVelocity));
                    jumpCount++;
                    highJump = true;
                    if (Game.getInstance().jumpSound != null) {
                        Game.getInstance().jumpSound.e();
                    }

                }
            } else {
                // A call in the air after jumping ends the hold done by holdJump().
                highJump = false;
            }
        }

        return alreadyJumped;

    }

    /**
     * On each call, while highJump is set and H() is less than 163 above jumpStartY, any upward
     * speed over 3 is pushed back to jumpVelocity 20. Once the rise reaches 163 or the speed drops
     * to 3, gravity takes over. It does nothing in alt mode, during a transformation or while
     * velocity is parked.
     */
    public final void holdJump() {
        if (!altMode) {
            if (!animating && !velocitySaved) {
                if (highJump && H() - jumpStartY < 163) {
                    if (body.getLinearVelocity().y > 3f) {
                        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpVelocity));
                    }
                }
            }
        }
    }

    /**
     * Ignored while dead or during star power. It uses the full jumpVelocity, not bounceVelocity,
     * and calls h(20) in mode 2 or h(9) otherwise.
     */
    public final void bounceUp() {
        if (lifeState > 0) {
            if (!starPower) {
                // Counts as a jump for jump(), and clears highJump so holdJump() does not extend
                // this bounce.
                jumpCount++;
                highJump = false;
                body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpVelocity));

                if (mode == 2) {
                    h(20);
                } else {
                    h(9);
                }
            }
        }
    }

    /**
     * Acts only while footContacts > 0: i(33) in mode 2, i(32) otherwise. The room sequences call
     * it from their l modifiers' b callbacks.
     */
    public final void showFoot() {
        if (footContacts > 0) {
            if (mode == 2) {
                i(33);
            } else {
                i(32);
            }

        }
    }

    public final void markGrounded() {
        // Assigns 1 instead of counting, so several overlapping ground contacts still read as one.
        footContacts = 1;
        // The only place jumpCount returns to 0 (it is private).
        jumpCount = 0;
    }

    public final void clearFoot() {
        // Sets 0 however many contacts were counted.
        footContacts = 0;
        if (footContacts < 0) {
            footContacts = 0;
        }
    }

    /**
     * Returns the same flag as isWalking.
     */
    public final boolean wasWalking() {
        return walking;
    }

    /**
     * i(11) in mode 2, i(0) otherwise; brake and halt use the same pair of values.
     */
    public final void idle() {
        if (mode == 2) {
            i(11);
        } else {
            i(0);
        }
    }

    /**
     * Outside alt mode it sets 20 or 9 like playIdle does. Both branches act only on a dynamic
     * body.
     */
    public final void resumeAnimation() {
        if (!altMode){
                if (body.getType() == BodyDef.BodyType.DynamicBody) {
                    if (mode == 2) {
                        i(20);
                    } else {
                        i(9);
                    }
                }
        } else {
        	if (body.getType() == BodyDef.BodyType.DynamicBody) {
        		playIdle();
        	}
        }
    }

    public final Body getBody() {
        return body;
    }

    /**
     * Clearing lifeState stops the updater, halt, jump, bounceUp and updateAnimation. Setting dead
     * stops onFall and keeps later callbacks from starting music.
     */
    public final void kill() {
        lifeState = 0;
        dead = true;
    }

    /**
     * A player in mode 1 or 2 plays the decrease sound, goes to mode 0, shrinks and returns 1. A
     * second call then finds mode 0 and returns 0 without doing anything.
     */
    public final int powerDown() {
        int result;
        if (mode > 0) {
            if (Game.getInstance().playerDecreaseSound != null) {
                Game.getInstance().playerDecreaseSound.e();
            }
            mode = 0;
            // mode is cleared first. changeSize(true) then shrinks through playTransformation(1). Returns 1 if it shrank, 0
            // if already small.
            changeSize(true);
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }

    public final int getLifeState() {
        return lifeState;
    }

    public final boolean isInputLocked() {
        return inputLocked;
    }

    /**
     * Locks input and runs two 0.1 s a_2 modifiers (1 to 0, then 0 to 1) repeated 8 times. The end
     * callback unlocks input.
     */
    public final void playHurt(int dir) {
        inputLocked = true;
            a(new org.a.c.a.i(new p(
        		new org.a.c.a.a_2(.1f, 1.0f, 0.0f),
        		new org.a.c.a.a_2(.1f, 0.0f, 1.0f)), 8, new org.a.h.g.g.a_2() {
		@Override
		public void a(org.a.h.g.g modifier, Object item) {
                            inputLocked = false;
		}
		@Override
		public void b(org.a.h.g.g modifier, Object item) {
		}
                    }));
        
    }

    /**
     * Swaps the level music to starBonusMusic, locks input and runs two 0.15 s b modifiers between
     * O() and a_2.c, repeated 50 times. The start callback calls starBonusMusic.e(). Input stays
     * locked for the whole loop unless endStarPower runs first.
     */
    public final void startStarPower(int bonusPoints) {
        // Saved so the end callback or endStarPower() can restore it.
        previousMusic = Game.getInstance().level.levelMusic;
        if (Game.getInstance().level.levelMusic != null) {
            Game.getInstance().level.levelMusic.f();
        }
        Game.getInstance().level.levelMusic = Game.getInstance().starBonusMusic;
        if (Game.getInstance().level.levelMusic != null) {
            Game.getInstance().starBonusMusic.a(0);
        }
        inputLocked = true;
        starPower = true;
        a(new org.a.c.a.i(new p(
                new org.a.c.a.b(0.15f, O(), org.a.h.a.b.a_2.c),
                new org.a.c.a.b(0.15f, org.a.h.a.b.a_2.c, O())),
                50,
                new org.a.h.g.g.a_2() {
                    @Override
                    public void a(org.a.h.g.g modifier, Object item) {

                        // endStarPower() may already have ended the star power. In that case this
                        // callback changes nothing.
                        if (starPower) {
                            starPower = false;
                            inputLocked = false;
                            Game.getInstance().level.levelMusic = previousMusic;
                            // The restored music is restarted after 0.6 s, and only if the level is
                            // not paused and the player is alive.
                            Player.this.a(new org.a.b.b.a.b(.6f, new org.a.b.b.a.a_2() {

                                @Override
                                public void a(org.a.b.b.a.b timerHandler) {
                                    if (Game.getInstance().level.levelMusic != null) {
                                        Game.getInstance().level.levelMusic.a(0);
                                    }
                                    if (!Game.getInstance().level.paused && !dead && Game.getInstance().level.levelMusic != null) {
                                        Game.getInstance().level.levelMusic.g();
                                    }
                                }

                            }));
                        }
                    }

                    @Override
                    public void b(org.a.h.g.g modifier, Object item) {
                        if (Game.getInstance().starBonusMusic != null) {
                            Game.getInstance().starBonusMusic.e();
                        }
                    }
                }));
    }

    /**
     * Stops the star music and puts previousMusic back with a(0), but schedules no restart.
     * enterBonusRoom and spawnOn, which call it, switch the music later in their own steps.
     */
    private void endStarPower() {

        // Does nothing without a running star power, so callers may invoke it unconditionally.
        if (starPower) {
            if (Game.getInstance().starBonusMusic != null) {
                Game.getInstance().starBonusMusic.f();
            }
            starPower = false;
            inputLocked = false;
            Game.getInstance().level.levelMusic = previousMusic;
            if (Game.getInstance().level.levelMusic != null) {
                Game.getInstance().level.levelMusic.a(0);
            }

        }
    }

    public final boolean hasStarPower() {
        return starPower;
    }

    /**
     * The sequences' final steps and playTransformation's 1 s timer call it with false to unlock
     * input.
     */
    public final void setInputLocked(boolean inputLocked) {
        this.inputLocked = inputLocked;
    }
}
