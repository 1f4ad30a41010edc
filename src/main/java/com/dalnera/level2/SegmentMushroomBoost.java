package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.BouncingTrap;

import org.a.d.a.a.d;
import org.a.f.c.c.b;
import org.a.f.e.e;

/**
 * Mushroom reward: the first touch by a living player calls changeMode(1) and adds 100 points; done
 * blocks any repeat.
 */
final class SegmentMushroomBoost extends BouncingTrap
{
  private HitBlockSprite block;
  private boolean done = false;
  
  SegmentMushroomBoost(HitBlockSprite block, float x, float y, b texture, e bufferManager, d world, FixtureDef fixtureDef)
  {
    super(x, y, texture, bufferManager, world, fixtureDef);
    
    this.block = block;
  }
  
  @Override
  public final void onTick()
  {
    if(!done && block.level.player.a(this) && !block.level.player.dead)
    {
      respawn();
      
      done = true;
     
      block.level.player.changeMode(1);
      Level.playCollectSound();
      block.level.addScore(100);
    }
  }
}
