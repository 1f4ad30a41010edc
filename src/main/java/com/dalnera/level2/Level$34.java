package com.dalnera.level2;

/**
 * Holds no state; the level argument is not kept.
 */
final class Level$34 implements org.a.d.b.c.a_2
{
    Level$34(final Level level) {
        super();
    }
}
