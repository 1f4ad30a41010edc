package com.dalnera.level2;

import org.a.b.b.c;
import org.a.c.a.l;

/**
 * Per-frame check on a balloon that carries a living player up once, when the height test passes.
 */
final class BalloonUpdate implements c
{
  private BalloonCallback outer;
  private boolean done;
  
  BalloonUpdate(BalloonCallback outer)
  {
    this.outer = outer;
    done = false;
  }
  
  @Override
  public final void b_()
  {
  }
  
  @Override
  public final void a_(float secondsElapsed)
  {
    // The player's H() must exceed the balloon's H() minus half its K().
    if(!done && outer.balloon.a(outer.outer.level.player) && outer.outer.level.player.H() > outer.balloon.H() - outer.balloon.K() / 2 && !outer.outer.level.player.dead)
    {
      done = true;
      
      outer.balloon.a(new l(2, outer.balloon.H(), 900));
      outer.outer.level.player.spawnOn(outer.balloon, 2, outer.outer.level.balloonEntryX, 500, outer.outer.level.mainAreaEndX, outer.outer.level.mapWidth);
    }
  }
}
