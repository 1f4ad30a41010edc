/*
 * Collectible that checks itself whenever a(float) runs. After super.a, onTick awards 50 points
 * and bounceSound once, when a(level.camera) is false and a living player passes player.a(this).
 */
package com.dalnera.level2;

import com.dalnera.obstacles.Obstacle;

import org.a.f.c.c.c;
import org.a.f.e.e;

final class TrophyPickup extends Obstacle
{
  private Level level;
  private boolean done = false;
  
  TrophyPickup(Level level, float x, float y, c texture, e bufferManager, boolean narrow)
  {
    super(x, y, texture, bufferManager);
    
    this.level = level;
  }
  
  @Override
  protected final void a(float secondsElapsed)
  {
    super.a(secondsElapsed);
    onTick();
  }
  
  public final void onTick()
  {
    if(!a(level.camera))
    {
      if(!done && level.player.a(this) && !level.player.dead)
      {
        respawn();
        
        // Set after respawn(), so a later pass cannot score again.
        done = true;
        
        if(level.game.bounceSound != null)
          level.game.bounceSound.e();
        
        level.addScore(50);
      }
    }
  }
}
