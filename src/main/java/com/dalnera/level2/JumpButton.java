package com.dalnera.level2;

import org.a.c.e.b_2;
import org.a.e.b.a_2;
import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Down button. Case 0 shows the foot frame and, when onPipe, takes the pipe: onEntrancePipe goes
 * down with enterBonusRoom, otherwise leaveBonusRoom.
 */
final class JumpButton extends b_2
{
  private Level level;
  
  JumpButton(Level level, float x, float y, c texture, e bufferManager)
  {
    super(x, 20, texture, bufferManager);
    
    this.level = level;
  }
  
  @Override
  public final boolean a(a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY)
  {
    super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
    
    switch(touchEvent.e())
    {
      case 0:
        level.player.showFoot();
        
        if(level.onPipe)
        {
          // An entrance pipe leads into the bonus room and sets altMode under autoAim. An exit pipe
          // leads back and clears altMode.
          if(level.onEntrancePipe)
          {
            level.pause();
            level.player.enterBonusRoom(level.bonusEntryX, level.mainAreaEndX, level, level.mapWidth);
            
            if(level.autoAim)
              level.player.altMode = true;
          }
          else
          {
            level.player.leaveBonusRoom(level.returnX, level.returnY, level.mainAreaEndX, level);
            
            if(level.autoAim)
              level.player.altMode = false;
          }
        }
        break;
        
        
      case 1:
        // On case 1, a grounded player outside a scripted move stands up again.
        if(!level.player.inAction && level.player.footContacts > 0)
          level.player.idle();
        break;
    }
    
    return true;
  }
}
