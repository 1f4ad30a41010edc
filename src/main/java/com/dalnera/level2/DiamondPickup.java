/*
 * Diamond reward created by ItemContact: the first onTick in which player.a(this) holds for a
 * living player calls respawn(), plays diamondSound when it is not null and adds 350 points.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.trap.TriggerTrap;

import org.a.d.a.a.d;
import org.a.f.c.c.c;
import org.a.f.e.e;

final class DiamondPickup extends TriggerTrap
{
  private ItemContact block;
  private boolean done = false;
  
  DiamondPickup(ItemContact block, float x, float y, c texture, e bufferManager, d physicsWorld, FixtureDef fixtureDef)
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
      
      // Set right after respawn(), so later ticks skip it even if player.a(this) stays true.
      done = true;
     
      if(block.level.game.diamondSound != null)
        block.level.game.diamondSound.e();
      
      block.level.addScore(350);
    }
  }
}
