/*
 * Built by ActionButton on cases 1 and 3; calls lower() only while owner.active is false, then
 * sets it true.
 */
package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

final class ActionButtonDelayListener implements a_2
{
  private ActionButton owner;
  
  ActionButtonDelayListener(ActionButton owner)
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
