package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

/**
 * Holds the jump with holdJump(); it is scheduled at 0.01 s with a true flag.
 */
final class ActionButtonResetListener implements a_2
{
  private ActionButton owner;
  
  ActionButtonResetListener(ActionButton owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    owner.level.player.holdJump();
  }
}
