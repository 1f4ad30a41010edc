package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.ShooterTrap;

import org.a.d.a.a.d;
import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Shoot reward from a hit block: once, for a living player, it adds 250 points and starts the star run.
 */
final class SegmentShootPickup extends ShooterTrap
{
  private HitBlockSprite block;
  private boolean done = false;
  
  SegmentShootPickup(HitBlockSprite block, float x, float y, c texture, e bufferManager, d world, FixtureDef fixtureDef)
  {
    super(x, y, texture, bufferManager);
    
    this.block = block;
  }
  
  @Override
  public final void onTick()
  {
    if(!done && block.level.player.a(this) && !block.level.player.dead)
    {
      respawn();
      
      done = true;
      
      block.level.addScore(250);
      
      block.level.player.startStarPower(50);
    }
  }
}
