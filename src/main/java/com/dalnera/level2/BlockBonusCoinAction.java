/*
 * Timer callback that plays the game's bounce sound once when its timer fires, or nothing if that
 * sound was never loaded.
 */
package com.dalnera.level2;

final class BlockBonusCoinAction implements org.a.b.b.a.a_2
{
    private BlockTrap owner;

    BlockBonusCoinAction(final BlockTrap owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void a(final org.a.b.b.a.b timerHandler) {
        if (this.owner.level.game.bounceSound != null) {
            this.owner.level.game.bounceSound.e();
        }
    }
}
