package com.dalnera.level2;

import org.a.c.e.b_2;
import org.a.e.b.a_2;
import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Down button. Case 0 shows the foot frame and, when fireEnabled, takes the pipe: fireHeld goes
 * down with startLanding to the right aim values, otherwise startRespawn to the left ones.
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
        
        if(game.fireEnabled)
        {
          // fireHeld chooses the right aim and sets altMode under autoAim. Otherwise the left aim
          // is used and altMode is cleared.
          if(game.fireHeld)
          {
            game.pause();
            game.player.startLanding(game.rightAimX, game.aimY, game, game.aimOrigin);
            
            if(game.autoAim)
              game.player.altMode = true;
          }
          else
          {
            game.player.startRespawn(game.leftAimX, game.leftAimY, game.aimY, game);
            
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
