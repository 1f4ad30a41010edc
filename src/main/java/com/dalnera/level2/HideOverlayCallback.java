/*
 * Listener for the overlay fade that Level.onLevelReady starts. On a, it moves the overlay to
 * -1000, -1000 and applies f(0). b does nothing.
 */
package com.dalnera.level2;

final class HideOverlayCallback implements org.a.h.g.g.a_2
{
    private Level level;
    
    HideOverlayCallback(final Level level) {
        super();
        this.level = level;
    }
    
    @Override
    public final void a(final org.a.h.g.g modifier, final Object item) {
        this.level.overlay.b(-1000.0f, -1000.0f);
        this.level.overlay.f(0.0f);
    }
    
    @Override
    public final void b(final org.a.h.g.g modifier, final Object item) {
    }
}
