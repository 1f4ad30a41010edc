package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.TriggerTrap;

import org.a.d.a.a.d;
import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Diamond reward worth 350 points; done stays true after the first touch by a living player, so
 * later overlaps pay nothing.
 */
final class SegmentDiamondPickup extends TriggerTrap
{
  private HitBlockSprite outer;
  private boolean done = false;
  
  SegmentDiamondPickup(HitBlockSprite outer, float x, float y, c texture, e vertexBuffer, d world, FixtureDef fixtureDef)
  {
    super(x, y, texture, vertexBuffer);
    
    this.outer = outer;
  }
  
  @Override
  public final void onTick()
  {
    if(!done && outer.level.player.a(this) && !outer.level.player.dead)
    {
      respawn();
      
      done = true;
     
      // A missing pickup sound is skipped; the score is still added.
      if(outer.level.game.diamondSound != null)
        outer.level.game.diamondSound.e();
      
      outer.level.addScore(350);
    }
  }
}
