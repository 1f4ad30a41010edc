package com.dalnera.level2;

import com.dalnera.trap.DelayedTrap;

import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Reward that pays out only when the player meets the position test below; 100 points, once.
 */
final class MushroomStomp extends DelayedTrap
{
  private ItemContact outer;
  private boolean done = false;
  
  MushroomStomp(ItemContact outer, float x, float y, c texture, e vertexBuffer)
  {
    super(x, y, texture, vertexBuffer);
    
    this.outer = outer;
  }
  
  @Override
  public final void onTick()
  {
    // Player H() must be at least this H(), and player G() must fall within half of I() plus a 10
    // margin of this G().
    if(!done && outer.level.player.a(this) && !outer.level.player.dead && 
       outer.level.player.H() >= H() && outer.level.player.G() + 10 > G() - I() / 2 && outer.level.player.G() - 10 < G() + I() / 2)
    {
      respawn();
      
      done = true;
      
      // Mode 0 gets changeMode(1) and any higher mode changeMode(2); a negative mode gets
      // neither.
      if(outer.level.player.mode == 0)
        outer.level.player.changeMode(1);
      else if(outer.level.player.mode > 0)
        outer.level.player.changeMode(2);
      
      outer.level.player.updateAnimation();
      Level.playCollectSound();
      outer.level.addScore(100);
    }
  }
}
