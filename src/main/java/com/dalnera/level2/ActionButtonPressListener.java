package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

/**
 * Runs 3.5 s after a right-half press and lowers the speed; active prevents a second call.
 */
final class ActionButtonPressListener implements a_2
{
  private ActionButton owner;
  
  ActionButtonPressListener(ActionButton owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    if(!owner.active)
    {
      owner.level.player.lower();
      
      owner.active = true;
    }
  }
}
