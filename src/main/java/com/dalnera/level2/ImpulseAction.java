/*
 * On a(...), activates the player's body and applies an impulse at its world center of (-30 ×
 * amount, 40), so amount 2 gives (-60, 40).
 */
package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

final class ImpulseAction implements a_2
{
  private Level level;
  private int amount;
  
  ImpulseAction(Level level, int amount)
  {
    this.level = level;
    this.amount = amount;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    level.player.getBody().setActive(true);
    level.player.getBody().applyLinearImpulse(new com.badlogic.gdx.math.Vector2(-30 * amount, 40), level.player.getBody().getWorldCenter(), true);
  }
}
