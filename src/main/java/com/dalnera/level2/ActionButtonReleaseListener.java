package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

/**
 * Runs 0.7 s after a left-half press; it boosts only if still active and not in alt mode.
 */
final class ActionButtonReleaseListener implements a_2
{
  private ActionButton owner;
  
  ActionButtonReleaseListener(ActionButton owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    if(owner.active && !owner.level.player.altMode)
      owner.level.player.boost();
  }
}
