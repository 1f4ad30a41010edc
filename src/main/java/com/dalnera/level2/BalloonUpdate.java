/*
 * a_ runs the ride test and b_ does nothing. The test needs balloon.a(player), a player H() above
 * the balloon's H() minus half its K(), and a live player. Example: balloon H() 400 and K() 64
 * need a player H() above 368.
 */
package com.dalnera.level2;

import org.a.b.b.c;
import org.a.c.a.l;

/**
 * Per-frame check on a balloon that carries a living player up once, when the height test passes.
 */
final class BalloonUpdate implements c
{
  private BalloonCallback callback;
  private boolean done;
  
  BalloonUpdate(BalloonCallback callback)
  {
    this.callback = callback;
    done = false;
  }
  
  @Override
  public final void b_()
  {
  }
  
  @Override
  public final void a_(float secondsElapsed)
  {
    if(!done && callback.balloon.a(callback.block.level.player) && callback.block.level.player.H() > callback.balloon.H() - callback.balloon.K() / 2 && !callback.block.level.player.dead)
    {
      // Set before the ride starts, so later calls skip it even while the player still overlaps.
      done = true;
      
      callback.balloon.a(new l(2, callback.balloon.H(), 900));
      callback.block.level.player.spawnOn(callback.balloon, 2, callback.block.level.balloonEntryX, 500, callback.block.level.mainAreaEndX, callback.block.level.mapWidth);
    }
  }
}
