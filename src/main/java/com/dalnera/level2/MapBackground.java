/*
 * The level select map sprite; its constructor ignores the given bounds and always uses 2475, 352,
 * 5000 by 720, and drawing ends with glState.d().
 */
package com.dalnera.level2;

final class MapBackground
extends org.a.c.e.d
{
    MapBackground(LevelSelectScene scene, float x, float y, float width, float height, org.a.f.c.c.b texture, org.a.f.e.e bufferManager) {
        super(2475.0f, 352.0f, 5000.0f, 720.0f, texture, bufferManager);
    }

    @Override
    protected final void b(org.a.f.d.d glState, org.a.b.a.b camera) {
        super.b(glState, camera);
        glState.d();
    }
}
