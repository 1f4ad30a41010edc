// Stand-in for AndEngine's PhysicsWorld (obfuscated as org.a.d.a.a.d): steps a real Box2D World.
package org.a.d.a.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import java.util.ArrayList;

/**
 * A Box2D world stepped at a fixed 1/60 s (at most four steps an update), then its connectors
 * move their entities. Pixels per metre: 32.
 */
public class d implements org.a.b.b.c {
    /** Pixels per Box2D metre. */
    public static final float PIXEL_TO_METER_RATIO = 32.0f;
    private static final float STEP = 1.0f / 60.0f;
    private static final int MAX_STEPS = 4;
    private final World world;
    private final ArrayList<b> connectors = new ArrayList<b>();
    private final ArrayList<Body> doomed = new ArrayList<Body>();
    private float accumulator;
    private boolean disposed;

    public d(final Vector2 gravity, final boolean allowSleep) {
        this.world = new World(gravity, allowSleep);
    }

    @Override
    public void a_(final float secondsElapsed) {
        if (this.disposed) {
            return;
        }
        this.accumulator += secondsElapsed;
        for (int steps = 0; steps < MAX_STEPS && this.accumulator >= STEP; steps++) {
            this.world.step(STEP, 8, 3);
            this.accumulator -= STEP;
        }
        this.accumulator %= STEP;
        while (!this.doomed.isEmpty()) {
            a(this.doomed.remove(0));
        }
        // Last registered first; a connector may unregister connectors while this runs.
        for (int i = this.connectors.size() - 1; i >= 0; i--) {
            if (i < this.connectors.size()) {
                this.connectors.get(i).a_(secondsElapsed);
            }
        }
    }

    @Override
    public void b_() {
    }

    /** Registers a physics connector. */
    public void a(final b connector) {
        this.connectors.add(connector);
    }

    /** Unregisters a physics connector. */
    public void b(final b connector) {
        this.connectors.remove(connector);
    }

    /** Creates a joint. */
    public Joint a(final JointDef jointDef) {
        return this.world.createJoint(jointDef);
    }

    /** Sets the contact listener. */
    public void a(final ContactListener listener) {
        this.world.setContactListener(listener);
    }

    /**
     * Destroys a body and the connectors that follow it; asked during a step (from a contact
     * callback), it waits until the step is over, as Box2D cannot change a locked world.
     */
    public void a(final Body body) {
        if (this.world.isLocked()) {
            this.doomed.add(body);
            return;
        }
        this.connectors.removeIf(connector -> connector.body == body);
        this.world.destroyBody(body);
    }

    /** Returns the Box2D world. */
    public World c() {
        return this.world;
    }

    /** Frees the Box2D world; later updates do nothing. */
    public void d() {
        this.disposed = true;
        this.world.dispose();
    }
}
