/*
 * Implements org.a.d.b.c.a_2 with no fields and no methods of its own.
 */
package com.dalnera.level2;

final class TilePropertiesListener implements org.a.d.b.c.a_2
{
    TilePropertiesListener(final Level level) {
        super();
    }
}
