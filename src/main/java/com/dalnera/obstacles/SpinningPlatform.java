/*
 * Builds a four-part spinner from this sprite plus three anonymous arm sprites placed armLength
 * above, right of and below pX, pY. Each part gets its own Box2D body tagged "ground", and the
 * level also receives spoke lines to the origin and a pivot sprite. Once the level has started and
 * the camera is near, every body gets a velocity. From then on a(float) moves each part around
 * eight waypoints on an octagon, snapping and redirecting it at each one. Each arm also shifts a
 * standing player by the arm's own G() change every frame.
 */
package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.level2.Level;
import com.dalnera.screens.Game;

import org.a.c.a.n;

public abstract class SpinningPlatform extends org.a.c.e.a_2 {

    /**
     * Index 0 is this sprite and 1 to 3 are the arms. parts, bodies, spokes and segments all share
     * these indices.
     */
    private org.a.c.e.e[] parts = new org.a.c.e.e[4];
    private Body[] bodies = new Body[4];
    private org.a.c.b.a_2[] spokes = new org.a.c.b.a_2[4];
    /**
     * Octagon radius in the units of G() and H(). With 200, the axis waypoints lie 200 from the
     * origin and the diagonal ones 133.3 (two thirds of 200) along each axis.
     */
    private float armLength = 200;
    /**
     * Scales every velocity. Each leg uses components of 1/3 and 2/3 of speed with some signs, so
     * with 7 each part moves at 7·√5/3, about 5.2 units per second.
     */
    private float speed = 7f;
    /**
     * The leg each part is on, from 0 to 7. Waypoint 0 is (originX - armLength, originY), 2 is the
     * top point, 4 is the right point and 6 is the bottom point. The odd waypoints are the
     * diagonal points at ±2/3·armLength between them, and leg k ends at waypoint k+1, wrapping to
     * 0.
     */
    private int[] segments = new int[4];
    private org.a.b.a.a_2 camera;
    private BodyDef.BodyType bodyType;
    private boolean activated;
    private boolean running;
    private float originX, originY;
    private Body centerBody;
    private Player player;

    public SpinningPlatform(float pX, float pY, org.a.f.c.c.c pTextureRegion, org.a.f.e.e bufferManager, org.a.d.a.a.d world, BodyDef.BodyType bodyType, FixtureDef pFixtureDef, org.a.b.a.a_2 camera, int patrolRange, Player player, float respawnY, Level level, int levelNumber) {
        super(pX, pY, pTextureRegion, bufferManager);
        this.camera= camera;
        this.bodyType = bodyType;
        this.activated = false;
        this.running = false;

        aa();

        // Only a positive levelNumber calls i(). With variantForced set the value is 3.
        // Otherwise a multiple of 10 gives 4 and any other levelNumber gives levelNumber / 20, e.g.
        // 45 gives 2. The arms repeat this rule.
        if (levelNumber > 0) {
            if (Game.getInstance().level.variantForced)
                i(3);
            else
            if (levelNumber % 10 == 0)
                i(4);
            else
                i(levelNumber / 20);
        }

        b(G() - armLength);
        this.h(0.8f);
        this.originX = pX;
        this.originY = pY;
        // The centre body is created static and switched to the caller's bodyType later in the
        // constructor. The arm bodies stay static until activation calls setType on every part.
        centerBody = b.a(world, this, BodyDef.BodyType.StaticBody, pFixtureDef);
        world.a(new org.a.d.a.a.b(this, centerBody, true, false));
        // Arm offsets of above, right and below match waypoints 2, 4 and 6. That is why activation
        // starts part i on leg i * 2.
        float[] xdiff = {0, armLength, 0};
        float[] ydiff = {armLength, 0, -armLength};
        bodies[0] = centerBody;
        parts[0] = this;
        for (int i = 0; i < 3; i++) {
            org.a.c.e.e arm;
            arm = new org.a.c.e.e(pX + xdiff[i], pY + ydiff[i], pTextureRegion, bufferManager) {

                // Stores this arm's G() from the previous frame, so the distance moved this frame
                // can be added to the player's G().
                private float previousX = G();

                @Override protected final void a(float secondsElapsed) {
                    super.a(secondsElapsed);
                    // Carrying needs all of these: player.a(this), a player who is neither walking
                    // nor lifting off, and a height test that includes a +5 allowance.
                    if (player.a(this) && !player.isWalking() && player.H() - player.K() / 2 + K() / 2 + 5 > H() && (!player.liftOff)) {
                        player.b(player.G() + (G() - previousX));
                        // Copies the shifted position into the player's Box2D body, dividing by 32
                        // like every other setTransform here.
                        player.getBody().setTransform(new com.badlogic.gdx.math.Vector2(player.G() / 32, player.H() / 32),0);
                    }
                    previousX = G();

                }
            };
            arm.d(true);
            arm.h(0.8f);
            parts[i + 1] = arm;
            Body body = b.a(world, arm, BodyDef.BodyType.StaticBody, pFixtureDef);
            world.a(new org.a.d.a.a.b(arm, body, true, false));
            body.setUserData("ground");
            bodies[i + 1] = body;

            if (levelNumber > 0) {
                if (Game.getInstance().level.variantForced)
                    arm.i(3);
                else
                if (levelNumber % 10 == 0)
                    arm.i(4);
                else
                    arm.i(levelNumber / 20);
            }
        }

        org.a.c.e.d pivotSprite = new org.a.c.e.d(pX, pY, Game.getInstance().pivotRegion, bufferManager);
        pivotSprite.a(new org.a.c.a.i(new n(0.05F, 3F)));

        d(true);
        centerBody.setUserData("ground");
        this.player = player;
        centerBody.setType(bodyType);

        for (int i = 0; i < 4; i++) {
            // Each spoke runs from part i to the fixed origin. The running loop re-sets its ends
            // every frame.
            spokes[i] = new org.a.c.b.a_2(parts[i].G(), parts[i].H(), originX, originY, 5, bufferManager);
            spokes[i].a(org.a.h.a.b.a_2.b_3);
            level.c(spokes[i]);
            // Index 0 is this object itself, so only the three new arms are added to the level
            // here.
            if (i != 0)
                level.c(parts[i]);
        }
        level.c(pivotSprite);
    }

    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (!activated) {
            if (Game.getInstance().level.started) {
                // Starts once G() - camera.m() lies between -600 and 704 (448 + 256). It never
                // deactivates, and before the level has started the platform never moves.
                if (G() - camera.m() < 448 + 256 && G() - camera.m() > -600) {
                    activated = true;

                    // These start velocities match each part's first leg, and they are the same
                    // values the waypoint branches set for those legs. Part 0 gets (1/3, 2/3),
                    // part 1 (2/3, -1/3), part 2 (-1/3, -2/3) and part 3 (-2/3, 1/3), each times
                    // speed.
                    float[] xSpeeds = {(1.f/3) * speed, (2.f/3) * speed, (-1.f/3) * speed, (-2.f/3) * speed};
                    float[] ySpeeds = {(2.f/3) * speed, (-1.f/3) * speed, (-2.f/3) * speed, (1.f/3) * speed};

                    for (int i = 0; i < 4; i++) {
                        if (Game.getInstance().level.variantForced)
                            parts[i].i(3);
                        bodies[i].setType(bodyType);
                        bodies[i].setLinearVelocity(xSpeeds[i], ySpeeds[i]);
                        segments[i] = i * 2 ;
                    }
                    running = true;
                }
            }
        }

        this.onStep();

        if (running) {
            // Each part travels through eight waypoints around the origin; segments[i] is the segment it is on.
            for (int i = 0; i < 4; i++) {

                // Moves the spoke's end to the part's current G(), H(), keeping the other end at
                // the origin.
                spokes[i].a(parts[i].G(), parts[i].H(), originX, originY);

                // Each branch fires when a part passes its next waypoint while on the matching
                // segment. It snaps the body back onto the waypoint so overshoot never
                // accumulates, then sets the next segment's velocity. The segment check stops a
                // branch re-firing while the part is still past the threshold.
                if (parts[i].H() > originY + armLength && parts[i].G() > originX && segments[i] == 1) {
                    bodies[i].setTransform(originX/32, (originY + armLength)/32, 0);
                    bodies[i].setLinearVelocity((2.f/3) * speed, (-1.f/3) * speed);

                    // A grounded, non-jumping player on the part gets the new segment's vertical
                    // speed, so it keeps contact instead of floating off.
                    if (player.a(parts[i]) && player.footContacts > 0 && !player.liftOff)
                        player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, (-1.f/3) * speed));

                    segments[i] = 2;
                } else if (parts[i].H() < originY && parts[i].G() > originX + armLength && segments[i] == 3) {
                    // Leg 3 ends when H() drops below originY while G() is past originX +
                    // armLength. The part is then snapped to the right waypoint and sent down
                    // toward the lower-right diagonal.
                    bodies[i].setTransform((originX + armLength)/32, originY/32, 0);
                    bodies[i].setLinearVelocity((-1.f/3) * speed, (-2.f/3) * speed);

                    if (player.a(parts[i]) && player.footContacts > 0 && !player.liftOff)
                        player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, (-2.f/3) * speed));

                    segments[i] = 4;
                } else if (parts[i].H() < originY - armLength && parts[i].G() < originX && segments[i] == 5) {
                    bodies[i].setTransform(originX/32, (originY - armLength)/32, 0);
                    bodies[i].setLinearVelocity((-2.f/3) * speed, (1.f/3) * speed);

                    segments[i] = 6;
                } else if (parts[i].H() > originY && parts[i].G() < originX - armLength && segments[i] == 7) {
                    bodies[i].setTransform((originX - armLength)/32, originY/32, 0);
                    bodies[i].setLinearVelocity((1.f/3) * speed, (2.f/3) * speed);
                    segments[i] = 0;
                } else if (parts[i].H() > originY + (2.f/3) *  armLength && parts[i].G() > originX - (2.f/3) * armLength && segments[i] == 0) {
                    bodies[i].setTransform((originX - (2.f/3) *  armLength)/32, (originY + (2.f/3) * armLength)/32, 0);
                    bodies[i].setLinearVelocity((2.f/3) * speed, (1.f/3) * speed);

                    if (player.a(parts[i]) && player.footContacts > 0 && !player.liftOff)
                        player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, (1.f/3) * speed));

                    segments[i] = 1;
                } else if (parts[i].H() < originY + (2.f/3) *  armLength && parts[i].G() > originX + (2.f/3) * armLength && segments[i] == 2) {
                    bodies[i].setTransform((originX + (2.f/3) *  armLength)/32, (originY + (2.f/3) * armLength)/32, 0);
                    bodies[i].setLinearVelocity((1.f/3) * speed, (-2.f/3) * speed);

                    if (player.a(parts[i]) && player.footContacts > 0 && !player.liftOff)
                        player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, (-2.f/3) * speed));

                    segments[i] = 3;
                } else if (parts[i].H() < originY - (2.f/3) *  armLength && parts[i].G() < originX + (2.f/3) * armLength && segments[i] == 4) {
                    bodies[i].setTransform((originX + (2.f/3) *  armLength)/32, (originY - (2.f/3) * armLength)/32, 0);
                    bodies[i].setLinearVelocity((-2.f/3) * speed, (-1.f/3) * speed);

                    if (player.a(parts[i]) && player.footContacts > 0 && !player.liftOff)
                        player.getBody().setLinearVelocity(new com.badlogic.gdx.math.Vector2(player.getBody().getLinearVelocity().x, (-1.f/3) * speed));

                    segments[i] = 5;
                } else if (parts[i].H() > originY - (2.f/3) *  armLength && parts[i].G() < originX - (2.f/3) * armLength && segments[i] == 6) {
                    bodies[i].setTransform((originX - (2.f/3) *  armLength)/32, (originY - (2.f/3) * armLength)/32, 0);
                    bodies[i].setLinearVelocity((-1.f/3) * speed, (2.f/3) * speed);
                    segments[i] = 7;
                }
            }
        }
    }

    public abstract void onStep();

}
