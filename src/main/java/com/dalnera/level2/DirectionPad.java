/*
 * Splits a touch area into left and right halves that set the player's direction: state 1 is left,
 * 2 is right and 0 is none. A half acts only when state is not already its own, so moving within
 * one half does not repeat setMovingRight and updateAnimation. Cases 1 and 3 reset state and halt
 * the player.
 */
package com.dalnera.level2;

import org.a.c.b.b;
import org.a.e.b.a_2;
import org.a.f.e.e;

final class DirectionPad extends b
{
  private int state = 0;
  private Level level;
  
  DirectionPad(Level level, float x, float y, float width, float height, e bufferManager)
  {
    super(180, 150, 400, 160, bufferManager);
    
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
        // A local x exactly equal to I() / 2 goes to the right branch.
        if(touchAreaLocalX < I() / 2)
        {
          if(state == 2 || state == 0)
          {
            level.leftArrow.i(0);
            level.rightArrow.i(1);
            state = 1;
            
            level.player.setMovingRight(false);
            
            level.player.updateAnimation();
          }
        }
        else
        {
          if(state == 1 || state == 0)
          {
            level.leftArrow.i(1);
            level.rightArrow.i(0);
            state = 2;
            
            level.player.setMovingRight(true);
            
            level.player.updateAnimation();
          }
        }
        break;
        
        
      // Case 1, or a cancelled touch (3), always stops the player and clears both arrows.
      case 1:
      case 3:
        state = 0;
        
        level.player.halt();
        
        level.leftArrow.i(0);
        level.rightArrow.i(0);
        break;
    }
    
    // Returns true for every event value.
    return true;
  }
}
