// Stand-in for AndEngine's PhysicsFactory (obfuscated as android.support.v4.app.b): builds Box2D bodies from pixel sizes.
package android.support.v4.app;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * Fixture definitions and bodies. Positions and sizes are in pixels (centres, y up) and divided
 * by 32; polygon vertices are in metres around the body centre.
 */
public final class b {
    private static final float RATIO = org.a.d.a.a.d.PIXEL_TO_METER_RATIO;

    private b() {
    }

    /** Creates a fixture definition with the default collision filter. */
    public static FixtureDef a(final float density, final float elasticity, final float friction) {
        return a(density, elasticity, friction, false, (short) 0x0001, (short) -1, (short) 0);
    }

    /** Creates a fixture definition. */
    public static FixtureDef a(final float density, final float elasticity, final float friction, final boolean sensor,
            final short categoryBits, final short maskBits, final short groupIndex) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = density;
        fixtureDef.restitution = elasticity;
        fixtureDef.friction = friction;
        fixtureDef.isSensor = sensor;
        fixtureDef.filter.categoryBits = categoryBits;
        fixtureDef.filter.maskBits = maskBits;
        fixtureDef.filter.groupIndex = groupIndex;
        return fixtureDef;
    }

    /** Creates a circle body around (centerX, centerY). */
    public static Body a(final org.a.d.a.a.d world, final float centerX, final float centerY, final float radius,
            final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        return circle(world, centerX, centerY, radius, 0.0f, type, fixtureDef);
    }

    /** Creates a box body around (centerX, centerY). */
    public static Body a(final org.a.d.a.a.d world, final float centerX, final float centerY, final float width, final float height,
            final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        return box(world, centerX, centerY, width, height, 0.0f, type, fixtureDef);
    }

    /** Creates a static body holding the line (x1, y1)-(x2, y2). */
    public static Body a(final org.a.d.a.a.d world, final float x1, final float y1, final float x2, final float y2,
            final FixtureDef fixtureDef) {
        final EdgeShape line = new EdgeShape();
        line.set(x1 / RATIO, y1 / RATIO, x2 / RATIO, y2 / RATIO);
        return attach(create(world, 0.0f, 0.0f, 0.0f, BodyDef.BodyType.StaticBody), line, fixtureDef);
    }

    /** Creates a polygon body at the entity's scene centre; the vertices are in metres around it. */
    public static Body a(final org.a.d.a.a.d world, final org.a.c.c.d entity, final Vector2[] vertices,
            final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        final org.a.c.a_2 shape = (org.a.c.a_2) entity;
        final float[] center = org.a.c.SceneGraph.sceneCenter(entity);
        final PolygonShape polygon = new PolygonShape();
        polygon.set(vertices);
        return attach(create(world, center[0], center[1], shape.M(), type), polygon, fixtureDef);
    }

    /** Creates a box body covering the entity (scaled size). */
    public static Body a(final org.a.d.a.a.d world, final org.a.c.c.d entity, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        final org.a.c.a_2 shape = (org.a.c.a_2) entity;
        final float[] center = org.a.c.SceneGraph.sceneCenter(entity);
        return box(world, center[0], center[1], shape.J(), shape.L(), shape.M(), type, fixtureDef);
    }

    /** Creates a circle body as wide as the entity (scaled width). */
    public static Body b(final org.a.d.a.a.d world, final org.a.c.c.d entity, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        final org.a.c.a_2 shape = (org.a.c.a_2) entity;
        final float[] center = org.a.c.SceneGraph.sceneCenter(entity);
        return circle(world, center[0], center[1], shape.J() * 0.5f, shape.M(), type, fixtureDef);
    }

    private static Body box(final org.a.d.a.a.d world, final float centerX, final float centerY, final float width, final float height,
            final float rotation, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        final PolygonShape box = new PolygonShape();
        box.setAsBox(width * 0.5f / RATIO, height * 0.5f / RATIO);
        return attach(create(world, centerX, centerY, rotation, type), box, fixtureDef);
    }

    private static Body circle(final org.a.d.a.a.d world, final float centerX, final float centerY, final float radius,
            final float rotation, final BodyDef.BodyType type, final FixtureDef fixtureDef) {
        final CircleShape circle = new CircleShape();
        circle.setRadius(radius / RATIO);
        return attach(create(world, centerX, centerY, rotation, type), circle, fixtureDef);
    }

    /** A body at the centre given in pixels; the entity's rotation (degrees, clockwise) becomes the body angle. */
    private static Body create(final org.a.d.a.a.d world, final float centerX, final float centerY, final float rotation,
            final BodyDef.BodyType type) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = type;
        bodyDef.position.set(centerX / RATIO, centerY / RATIO);
        bodyDef.angle = -rotation * MathUtils.degreesToRadians;
        return world.c().createBody(bodyDef);
    }

    /** Gives the body one fixture of the shape; Box2D copies the shape, which is freed here. */
    private static Body attach(final Body body, final Shape shape, final FixtureDef fixtureDef) {
        fixtureDef.shape = shape;
        body.createFixture(fixtureDef);
        shape.dispose();
        return body;
    }
}
