/*
 * Timer callback held by an ItemContact. When it fires, the game's bounce sound plays, unless that
 * sound is null.
 */
package com.dalnera.level2;

final class CoinCollectAction implements org.a.b.b.a.a_2
{
    private ItemContact owner;

    CoinCollectAction(final ItemContact owner) {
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
