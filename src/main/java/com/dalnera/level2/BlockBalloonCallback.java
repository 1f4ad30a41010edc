/*
 * Listener for a modifier on a balloon that came out of a block. Its a callback gives the balloon
 * a BlockBalloonUpdate, which from then on checks every update whether the player boards it; b
 * does nothing.
 */
package com.dalnera.level2;

final class BlockBalloonCallback implements org.a.h.g.g.a_2
{
    final BlockTrap block;
    final org.a.c.e.d balloon;

    BlockBalloonCallback(final BlockTrap block, final org.a.c.e.d balloon) {
        super();
        this.block = block;
        this.balloon = balloon;
    }

    @Override
    public final void a(final org.a.h.g.g modifier, final Object item) {
        this.balloon.a(new BlockBalloonUpdate(this));
    }

    @Override
    public final void b(final org.a.h.g.g modifier, final Object item) {
    }
}
