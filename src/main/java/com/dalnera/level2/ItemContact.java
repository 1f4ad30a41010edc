/*
 * A block the player can hit from below: onTick decides the hit, then reveals a reward chosen by
 * the a() name of the first entry from itemSource.e(). A coin pays at once, while star, diamond,
 * mush and baloon create pickups or a balloon that hold this block so they can reach level. The
 * handled flag and the level-wide canHitBlock flag keep each hit to one, and startSequence()
 * follows every valid hit.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.obstacles.PlatformTrap;
import com.dalnera.trap.BouncingTrap;
import com.dalnera.trap.SlidingTrap;

import org.a.c.a.l;
import org.a.c.a.o;
import org.a.c.a.p;
import org.a.f.c.c.c;
import org.a.f.e.e;

final class ItemContact extends PlatformTrap
{
  /**
   * Package-visible because the pickups and BalloonCallback reach the level through block.level.
   */
  final Level level;
  /**
   * Set on the first valid hit and never cleared here, so one block gives its reward once.
   */
  private boolean handled = false;
  /**
   * Read only on a hit, and only the first entry's a() name is used.
   */
  private org.a.d.b.d itemSource;
  
  ItemContact(Level level, float x, float y, c texture, e bufferManager, org.a.d.a.a.d physicsWorld, FixtureDef fixtureDef, org.a.d.b.d itemSource)
  {
    super(x, y, texture, bufferManager, physicsWorld, fixtureDef);
    
    this.level = level;
    this.itemSource = itemSource;
  }
  
  @Override
  public final void onTick()
  {
    if(!a(level.camera))
    {
      // Only a hit from below while the player is still rising counts
      if(level.canHitBlock && !handled && level.player.a(this) && level.player.getBody().getLinearVelocity().y >= 0 && level.player.H() < H() &&
         Math.abs(level.player.G() - G()) < I() / 2 && !level.player.dead)
      {
        // The horizontal test needs the player's G() within I() / 2 of the block's G(); with I()
        // 64 a gap of 31 passes and 32 fails.
        handled = true;
        
        // canHitBlock is shared by the whole level, so this hit blocks every block until it is set
        // true again.
        level.canHitBlock = false;
        
        // An empty list still leaves handled and canHitBlock set and still reaches
        // startSequence().
        org.a.d.b.i<org.a.d.b.g> items = itemSource.e();
        
        if(items.size() != 0)
        {
          // Names are compared exactly; a name matching none of the branches only plays coinSound.
          if(items.get(0).a().equals("coin"))
          {
            level.coins++;
            level.updateCoinsLabel();
            
            if(level.game.coinSound != null)
              level.game.coinSound.e();
            
            a(new org.a.b.b.a.b(0.1f, new CoinCollectAction(this)));
            
            // The coin starts at H() + K()/2 + 20 + coinRegion.c()/2; with K() 64 and c() 32 that
            // is H() + 68.
            level.addReward(new SlidingTrap(G(), H() + K() / 2 + 20 + level.game.coinRegion.c() / 2f, level.game.coinRegion, level.bufferManager));
            level.addScore(50);
          }
          else
          {
            // Every non-coin name plays coinSound first, and star and diamond then also play
            // diamondSound.
            if(level.game.coinSound != null)
              level.game.coinSound.e();
            
            if(items.get(0).a().equals("star"))
            {
              if(level.game.diamondSound != null)
                level.game.diamondSound.e();
              
              // The star pickup goes to rewardLayer through c(...), not through addReward like the
              // diamond and the boost.
              ShootPickup shootPickup = new ShootPickup(this, G() + 1, H() + 11, level.game.starRegion, level.bufferManager, level.physicsWorld, android.support.v4.app.b.a(0, 1, 0, false, (short)0x0004, (short)0x0081, (short)0));
              
              level.rewardLayer.c(shootPickup);
            }
            else if(items.get(0).a().equals("diamond"))
            {
              if(level.game.diamondSound != null)
                level.game.diamondSound.e();
              
              DiamondPickup diamondPickup = new DiamondPickup(this, G() + 1, H() + K() / 2 + 20, level.game.diamondRegion, level.bufferManager, level.physicsWorld, android.support.v4.app.b.a(0, 0.6f, 0, false, (short)0x0004, (short)0x0081, (short)0));
              
              level.addReward(diamondPickup);
            }
            else if(items.get(0).a().equals("mush"))
            {
              if(level.game.mushroomAppearSound != null)
                level.game.mushroomAppearSound.e();
              
              // Only mode 0 gets the MushroomBoost, given f(0) and followed by
              // playMushroomAppearSound(); any other mode gets a MushroomStomp placed on
              // rewardLayer.
              if(level.player.mode == 0)
              {
                BouncingTrap boostPickup = new MushroomBoost(this, G(), H() + 10, level.game.mushroomRegion, level.bufferManager, level.physicsWorld, android.support.v4.app.b.a(0, 0, 0, false, (short)0x0004, (short)0x0081, (short)0));
                boostPickup.f(0);
                
                level.addReward(boostPickup);
                level.playMushroomAppearSound();
              }
              else
              {
                MushroomStomp stompPickup = new MushroomStomp(this, G(), H() + 11, level.game.bigMushroomRegion, level.bufferManager);
                
                level.rewardLayer.c(stompPickup);
              }
            }
            else if(items.get(0).a().equals("baloon"))
            {
              org.a.c.e.d balloon = new org.a.c.e.d(G(), 800, level.game.balloonRegion, level.bufferManager);
              balloon.i(0);
              
              if(level.game.balloonSound != null)
                level.game.balloonSound.e();
              
              // The second numeric argument is H() + 160, so a block with H() 300 passes 460;
              // BalloonCallback is handed to the same l.
              balloon.a(new l(2, balloon.H(), H() + 160, 
                new BalloonCallback(this, balloon)));
              
              balloon.a(new org.a.c.a.i(new p(
                          new o(1, 0.95f, 1.05f),
                  new o(1, 1.05f, 0.95f))));
              
              level.addReward(balloon);
            }
          }
        }
        
        // Runs after every valid hit, whatever the item list held.
        startSequence();
      }
    }
  }
}
