/*
 * Reward that ItemContact creates for a mush item when player mode is not 0. onTick grants it
 * once, and only to a living player touching it whose H() is at least its own and who is
 * horizontally near it.
 */
package com.dalnera.level2;

import com.dalnera.trap.DelayedTrap;

import org.a.f.c.c.c;
import org.a.f.e.e;

final class MushroomStomp extends DelayedTrap
{
  private ItemContact block;
  private boolean done = false;
  
  MushroomStomp(ItemContact block, float x, float y, c texture, e bufferManager)
  {
    super(x, y, texture, bufferManager);
    
    this.block = block;
  }
  
  @Override
  public final void onTick()
  {
    // The horizontal test widens I() / 2 by 10 on each side: with G() 100 and I() 40, the player's
    // G() must lie strictly between 70 and 130.
    if(!done && block.level.player.a(this) && !block.level.player.dead && 
       block.level.player.H() >= H() && block.level.player.G() + 10 > G() - I() / 2 && block.level.player.G() - 10 < G() + I() / 2)
    {
      respawn();
      
      done = true;
      
      // Mode 0 gets changeMode(1) and any higher mode changeMode(2); a negative mode gets
      // neither.
      if(block.level.player.mode == 0)
        block.level.player.changeMode(1);
      else if(block.level.player.mode > 0)
        block.level.player.changeMode(2);
      
      block.level.player.updateAnimation();
      Level.playCollectSound();
      block.level.addScore(100);
    }
  }
}
