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
  private Level game;
  
  JumpButton(Level game, float x, float y, c texture, e vertexBuffer)
  {
    super(x, 20, texture, vertexBuffer);
    
    this.game = game;
  }
  
  @Override
  public final boolean a(a_2 event, float touchAreaLocalX, float touchAreaLocalY)
  {
    super.a(event, touchAreaLocalX, touchAreaLocalY);
    
    switch(event.e())
    {
      case 0:
        game.player.showFoot();
        
        if(game.onPipe)
        {
          // An entrance pipe leads into the bonus room and sets altMode under autoAim. An exit pipe
          // leads back and clears altMode.
          if(game.onEntrancePipe)
          {
            game.pause();
            game.player.enterBonusRoom(game.bonusEntryX, game.mainAreaEndX, game, game.mapWidth);
            
            if(game.autoAim)
              game.player.altMode = true;
          }
          else
          {
            game.player.leaveBonusRoom(game.returnX, game.returnY, game.mainAreaEndX, game);
            
            if(game.autoAim)
              game.player.altMode = false;
          }
        }
        break;
        
        
      case 1:
        // On case 1, a grounded player outside a scripted move stands up again.
        if(!game.player.inAction && game.player.footContacts > 0)
          game.player.idle();
        break;
    }
    
    return true;
  }
}
