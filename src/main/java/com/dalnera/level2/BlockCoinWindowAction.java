/*
 * Timer callback that sets the owning BlockTrap's canCollectCoin to false when it fires, closing
 * the span in which that flag holds.
 */
package com.dalnera.level2;

final class BlockCoinWindowAction implements org.a.b.b.a.a_2
{
    private BlockTrap owner;

    BlockCoinWindowAction(final BlockTrap owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(final org.a.b.b.a.b timerHandler) {
        this.owner.canCollectCoin = false;
    }
}
