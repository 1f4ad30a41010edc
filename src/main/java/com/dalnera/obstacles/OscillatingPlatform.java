/*
 * A platform whose Box2D body starts moving once the level has started and the camera comes near,
 * then steps through phases 0 to 7 as H() crosses bands of width range measured from startY. At
 * each band crossing, a(float) flips the horizontal velocity and snaps x to startX or startX +
 * range. Phases 3 and 7 also flip vertical velocity, and the public solid flag is false between
 * them. After this phase logic, each frame calls the subclass hook onStep.
 */
package com.dalnera.obstacles;

import android.support.v4.app.b;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.screens.Game;

public abstract class OscillatingPlatform extends org.a.c.e.a_2 {

    public boolean solid;
    public Body body;
    /**
     * Width of each H() band and of the horizontal swing. With 130, the upward band edges sit at
     * startY + 130, 260, 390 and 520.
     */
    private float range = 130;
    private BodyDef.BodyType bodyType;
    private boolean activated;
    private boolean running;
    private float startX, startY;
    private org.a.b.a.a_2 camera;
    /**
     * Each branch also tests the current phase, so it fires once per pass even while H() stays
     * inside its band. Phases 0 to 3 wait for rising bands and 4 to 7 for falling ones.
     */
    private int phase = 0;

    public OscillatingPlatform(float pX, float pY, org.a.f.c.c.c pTextureRegion, org.a.f.e.e bufferManager, org.a.d.a.a.d world, BodyDef.BodyType bodyType, FixtureDef pFixtureDef, org.a.b.a.a_2 camera, int patrolRange, Player player, float respawnY, int levelNumber) {
        super(pX, pY, pTextureRegion, bufferManager);

        this.camera = camera;
        this.bodyType = bodyType;
        this.activated = false;
        this.running = false;
        this.solid = true;

        aa();

        i(0);

        if (levelNumber > 0) {
            if (Game.getInstance().level.variantForced)
                i(3);
            else
            if (levelNumber % 10 == 0)
                i(4);
            else
                i(levelNumber / 20);
        }

        startX = pX;
        startY = pY;
        body = b.a(world, this, bodyType, pFixtureDef);
        d(true);
        world.a(new org.a.d.a.a.b(this, body));
        body.setUserData("ground");

        b(G() - range / 2);
        // startX is re-read from G() after the call b(G() - range / 2), replacing the pX stored
        // above. snapToEdge measures both swing edges from this value.
        startX = G();
        // G() and H() are divided by 32 here, the same scale that snapToEdge and the other
        // setTransform calls use.
        body.setTransform(G() / 32,H() / 32, 0);

    }


    @Override
    protected void a(float secondsElapsed) {
        super.a(secondsElapsed);
        if (Game.getInstance().level.started && !activated) {
            // Activation needs G() - camera.m() between -600 and 704. activated never goes back to
            // false, so this block runs at most once.
            if (G() - camera.m() < 448 + 256 && G() - camera.m() > -600) {
                activated = true;
                body.setType(bodyType);
                if (Game.getInstance().level.variantForced)
                    i(3);
                running = true;
                body.setLinearVelocity(6f,6f);
            }
        }
        if (running) {

            if (H() > startY + range && H() < startY + range * 2 && phase == 0) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
                phase = 1;
                snapToEdge(false);
            } else if (H() > startY + range * 2 && H() < startY + range * 3 && phase == 1) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
                phase = 2;
                snapToEdge(true);
            } else if (H() > startY + range * 3 && H() < startY + range * 4 && phase == 2) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
                phase = 3;
                snapToEdge(false);
            } else if (H() > startY + range * 4 && H() < startY + range * 5 && phase == 3) {
                // At the top band both velocity components flip, which reverses the vertical
                // motion. solid is cleared for the whole return leg.
                body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
                solid = false;
                phase = 4;
                snapToEdge(true);
            } else if (H() < startY + range * 3 && H() > startY + range * 2 && phase == 4) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
                phase = 5;
                snapToEdge(false);
            } else if (H() < startY + range * 2 && H() > startY + range * 1 && phase == 5) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
                phase = 6;
                snapToEdge(true);
            } else if (H() < startY + range * 1 && H() > startY + range * 0 && phase == 6) {
                body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
                phase = 7;
                snapToEdge(false);
            } else if (H() < startY + range * 0 && H() > startY + range *-1 && phase == 7) {
                // Below startY both components flip again and solid is set back, restarting the
                // cycle at phase 0.
                body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
                solid = true;
                phase = 0;
                snapToEdge(true);
            }

        }

        this.onStep();
    }

    /**
     * Pins x to one swing edge and keeps the current H(), so horizontal drift cannot build up over
     * cycles. true selects startX and false selects startX + range.
     */
    private void snapToEdge(boolean toStart) {
        if (toStart)
            body.setTransform(startX / 32, H() / 32, 0);
        else
            body.setTransform((startX + range) / 32, H() / 32, 0);
    }

    public abstract void onStep();

}
