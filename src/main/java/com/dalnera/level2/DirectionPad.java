package com.dalnera.level2;

import org.a.c.b.b;
import org.a.e.b.a_2;
import org.a.f.e.e;

/**
 * Left/right touch area. State 0 is idle, 1 is moving left and 2 is moving right.
 */
final class DirectionPad extends b
{
  private int state = 0;
  private Level outer;
  
  DirectionPad(Level outer, float x, float y, float debugAreaX, float debugAreaY, e vertexBuffer)
  {
    super(180, 150, 400, 160, vertexBuffer);
    
    this.outer = outer;
  }
  
  @Override
  public final boolean a(a_2 event, float touchAreaLocalX, float touchAreaLocalY)
  {
    super.a(event, touchAreaLocalX, touchAreaLocalY);
    
    switch(event.e())
    {
      case 0:
      case 2:
        // The left half of I() means left, so the split follows the area's size.
        if(touchAreaLocalX < I() / 2)
        {
          // Only a change of side updates the arrows and player, so repeated events don't refresh
          // again.
          if(state == 2 || state == 0)
          {
            outer.leftArrow.i(0);
            outer.rightArrow.i(1);
            state = 1;
            
            outer.player.setMovingRight(false);
            
            outer.player.updateAnimation();
          }
        }
        else
        {
          if(state == 1 || state == 0)
          {
            outer.leftArrow.i(1);
            outer.rightArrow.i(0);
            state = 2;
            
            outer.player.setMovingRight(true);
            
            outer.player.updateAnimation();
          }
        }
        break;
        
        
      // Case 1, or a cancelled touch (3), always stops the player and clears both arrows.
      case 1:
      case 3:
        state = 0;
        
        outer.player.halt();
        
        outer.leftArrow.i(0);
        outer.rightArrow.i(0);
        break;
    }
    
    return true;
  }
}
