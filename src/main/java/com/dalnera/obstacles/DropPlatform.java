/*
 * A platform that, on trigger, repeatedly nudges its Box2D body down, runs a frame sequence with a
 * drop sound, may bounce a nearby player, and later returns the body to its first recorded height.
 * The per-frame a(float) runs the superclass update and then the subclass hook onStep. The body
 * field must be set before trigger is called, because trigger reads its position at once.
 */
package com.dalnera.obstacles;

import com.badlogic.gdx.physics.box2d.Body;
import com.dalnera.screens.Game;

import org.a.b.b.a.b;

public abstract class DropPlatform extends org.a.c.e.a_2 {

    public Body body;
    /**
     * -99 marks an unrecorded height, so only the first trigger stores body y. Later triggers then
     * reset to that first height, not to a partly dropped one.
     */
    private float restY = -99;
    public boolean falling = false;

    public DropPlatform(float pX, float pY, org.a.f.c.c.c pTextureRegion, org.a.f.e.e bufferManager) {
        super(pX, pY, pTextureRegion, bufferManager);
        c(H() + K() / 2);
    }

    @Override
    protected final void a(float secondsElapsed) {
        super.a(secondsElapsed);
        this.onStep();
    }

    public final void trigger(final Player player) {
        if (restY == -99)
            restY = body.getPosition().y;
        a(new org.a.c.a.i(new org.a.c.a.c(0.05f, new org.a.h.g.g.a_2() {
            @Override
            public final void a(final org.a.h.g.g modifier, final Object item) {

            }

            @Override
            public final void b(final org.a.h.g.g modifier, final Object item) {
                // Each call lowers the body by 0.125 Box2D units in y, keeps x and sets the angle
                // to 0.
                body.setTransform(body.getPosition().x, body.getPosition().y - 0.125f, 0);
            }
        }), 5));
        a(new long[]{0, 50, 200}, false, new org.a.c.e.a_2.a_3() {
            @Override
            public final void a() {
                if (Game.getInstance().dropSound != null)
                    Game.getInstance().dropSound.e();
            }

            @Override
            public final void b() {

            }

            @Override
            public final void a(int frameIndex) {
            }

            @Override
            public final void c() {
                i(0);

                // A bounce needs both player.a(this) and a gap of under 50 between the two G()
                // values. For example, G() of 300 and 340 qualify but 300 and 360 do not. The
                // bounce plays bounceSound and sets the player's velocity to (0, 60).
                if (player.a(DropPlatform.this) && Math.abs(player.G() - DropPlatform.this.G()) < 50) {
                    if (Game.getInstance().bounceSound != null)
                        Game.getInstance().bounceSound.e();
                    player.getBody().setLinearVelocity(0,60);
                }

                DropPlatform.this.a(new b(0.5f, new org.a.b.b.a.a_2() {
                    @Override
                    public final void a(final b timerHandler) {
                        // Going back to the stored restY undoes every 0.125 step together, however
                        // many ran.
                        body.setTransform(body.getPosition().x, restY, 0);
                    }
                }));
                falling = false;

            }
        }
        );
    }

    public abstract void onStep();

}
