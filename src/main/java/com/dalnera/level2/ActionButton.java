/*
 * Splits one touch area into two halves that drive the player, and each half acts only while phase
 * holds the other half or 0, so repeated case 0 or 2 events inside one half do nothing more. The
 * active flag is shared with the listener classes passed to a(...). A left press sets it so
 * ActionButtonReleaseListener may boost. A right press clears it so lower() may run, and
 * ActionButtonDelayListener sets it again after lowering. firstTouch allows one bullet launch
 * between resets by cases 1 and 3.
 */
package com.dalnera.level2;

import com.badlogic.gdx.physics.box2d.Body;
import com.dalnera.obstacles.Bullet;

import org.a.c.b.b;
import org.a.e.b.a_2;
import org.a.f.e.e;

/**
 * Split touch area. The left half acts at once, may fire and boosts when held; the right half
 * jumps and lowers the speed later. Phase 0 is idle, 1 is left and 2 is right.
 */
final class ActionButton extends b
{
  /**
   * Package-visible because the listener classes reach the player through owner.level.
   */
  final Level level;
  private int phase = 0;
  /**
   * ReleaseListener boosts only while this is true; the Delay and Press listeners call lower()
   * only while it is false, then set it true.
   */
  boolean active = false;
  /**
   * Cleared on the first left press while player mode is 2, even when no inactive bullet is found,
   * and set again only in cases 1 and 3.
   */
  private boolean firstTouch = true;
  
  ActionButton(Level level, float x, float y, float width, float height, e bufferManager)
  {
    super(1020, 110, 360, 160, bufferManager);
    
    this.level = level;
  }
  
  @Override
  public final boolean a(a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY)
  {
    super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
    
    switch(touchEvent.e())
    {
      case 0:
      case 2:
        // A local x exactly equal to I() / 2 falls into the else branch.
        if(touchAreaLocalX < I() / 2)
        {
          // Phase 1 is skipped, so sliding within the left half does not register a second 0.7f
          // listener or try another launch.
          if(phase == 2 || phase == 0)
          {
            level.jumpButton.i(0);
            level.fireButton.i(1);
            
            T();
            
            phase = 1;
            
            // Set before the 0.7f listener is registered, so that listener sees true unless a
            // right press or case 1 or 3 clears it first.
            active = true;
            
            a(new org.a.b.b.a.b(0.7f, new ActionButtonReleaseListener(this)));
            
            if(level.player.mode == 2 && firstTouch)
            {
              firstTouch = false;
              
              // Launch the first bullet that is not in flight
              for(int i = 0; i < level.bullets.size(); i++)
              {
                Body body = level.bullets.get(i).body;
                
                if(!body.isActive())
                {
                  level.player.playIdle();
                  
                  if(level.game.slideSound != null)
                    level.game.slideSound.e();
                  
                  level.bullets.get(i).c(true);
                  
                  body.setActive(true);
                  
                  body.setGravityScale(0.8F);
                  
                  // Offset and speed start at +25; when player.ac() is true both become -25, and
                  // the bullet gets g(true) instead of g(false).
                  float directionX = 25;
                  
                  level.bullets.get(i).g(false);
                  
                  if(level.player.ac())
                  {
                    directionX = -25;
                    
                    level.bullets.get(i).g(true);
                  }
                  
                  // Pixels to physics units
                  body.setTransform((level.player.G() + directionX) / 32, level.player.H() / 32, 0);
                  
                  level.bullets.get(i).markReady();
                  
                  level.bullets.get(i).speed = directionX;
                  
                  level.bullets.get(i).aa();
                  
                  level.bullets.get(i).i(0);
                  
                  // The x velocity uses the same sign as the spawn offset, so the bullet moves
                  // away from the player.
                  body.setLinearVelocity(directionX, 0);
                  
                  Bullet.reset();
                  
                  Level.playCollectSound();
                  
                  // Leaving the loop after the first inactive body keeps a press to at most one
                  // launched bullet.
                  break;
                }
              }
            }
          }
        }
        else
        {
          if(phase == 1 || phase == 0)
          {
            // While liftOff is true a right press changes nothing, not even phase.
            if(!level.player.liftOff)
            {
              level.jumpButton.i(1);
              level.fireButton.i(0);
              phase = 2;
              
              // Cleared so a pending ReleaseListener skips its boost and the Press listener
              // registered next may call lower().
              active = false;
              
              // lower() waits 3.5 s; the holdJump timer is added with 0.01 s and a true flag.
              a(new org.a.b.b.a.b(3.5f, new ActionButtonPressListener(this)));
              
              a(new org.a.b.b.a.b(0.01f, true, new ActionButtonResetListener(this)));
              
              level.player.jump(1);
            }
          }
        }
        break;
        
        
      case 1:
      case 3:
        // Case 1, or a cancelled touch (3), re-arms firstTouch and clears phase and both arrows.
        firstTouch = true;
        
        phase = 0;
        
        level.jumpButton.i(0);
        level.fireButton.i(0);
        
        T();
        
        // False lets the ActionButtonDelayListener registered next call lower(); a left press that
        // sets active true before it runs stops that call.
        active = false;
        
        a(new org.a.b.b.a.b(3.5f, new ActionButtonDelayListener(this)));
        break;
    }
    
    // Returns true for every event value, including ones outside 0 to 3.
    return true;
  }
}
