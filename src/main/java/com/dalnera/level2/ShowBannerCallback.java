package com.dalnera.level2;

/**
 * Only a() acts, calling h(1.0f) on the label layer. b() does nothing.
 */
final class ShowBannerCallback implements org.a.h.g.g.a_2 {
    private Level level;

    ShowBannerCallback(Level level) {
        this.level = level;
    }

    @Override
    public final void a(org.a.h.g.g modifier, Object item) {
        level.labelLayer.h(1.0f);
    }

    @Override
    public final void b(org.a.h.g.g modifier, Object item) {
    }
}
