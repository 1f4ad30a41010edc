/*
 * Timer callback that releases a LevelFallingHazard. Level builds that hazard with a static body,
 * and this action turns the body dynamic so gravity moves it.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class FallingHazardDropAction implements org.a.b.b.a.a_2
{
    private LevelFallingHazard platform;
    
    FallingHazardDropAction(final LevelFallingHazard platform) {
        super();
        this.platform = platform;
    }
    
    @Override
    public final void a(final org.a.b.b.a.b timerHandler) {
        // resetPosition runs before the type change, so physics takes over only after the reset.
        this.platform.resetPosition();
        this.platform.body.setType(BodyDef.BodyType.DynamicBody);
    }
}
