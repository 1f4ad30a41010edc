// Stand-in for AndEngine's PhysicsConnector (obfuscated as org.a.d.a.a.b): moves an entity to its Box2D body.
package org.a.d.a.a;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * Puts the entity's centre at the body position (metres * 32) and, if asked, its rotation at
 * minus the body angle in degrees.
 */
public class b implements org.a.b.b.c {
    final org.a.c.a_2 entity;
    final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public b(final org.a.c.c.d entity, final Body body) {
        this(entity, body, true, true);
    }

    public b(final org.a.c.c.d entity, final Body body, final boolean updatePosition, final boolean updateRotation) {
        this.entity = (org.a.c.a_2) entity;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    @Override
    public void a_(final float secondsElapsed) {
        if (this.updatePosition) {
            final Vector2 position = this.body.getPosition();
            this.entity.b(position.x * d.PIXEL_TO_METER_RATIO, position.y * d.PIXEL_TO_METER_RATIO);
        }
        if (this.updateRotation) {
            this.entity.d(-this.body.getAngle() * MathUtils.radiansToDegrees);
        }
    }

    @Override
    public void b_() {
    }
}
