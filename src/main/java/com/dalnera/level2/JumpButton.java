package com.dalnera.level2;

import org.a.c.e.b_2;
import org.a.e.b.a_2;
import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Fire button. Case 0 starts aiming and, when fire is enabled, fires with either the held or the
 * left aim values.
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
        game.player.startAiming();
        
        if(game.fireEnabled)
        {
          // fireHeld chooses the right aim and sets holding under autoAim. Otherwise the left aim
          // is used and holding is cleared.
          if(game.fireHeld)
          {
            game.prepareShot();
            game.player.fireAt(game.rightAimX, game.aimY, game, game.aimOrigin);
            
            if(game.autoAim)
              game.player.holding = true;
          }
          else
          {
            game.player.fireAt(game.leftAimX, game.leftAimY, game.aimY, game);
            
            if(game.autoAim)
              game.player.holding = false;
          }
        }
        break;
        
        
      case 1:
        // On case 1, fire only when not aiming and ammo remains.
        if(!game.player.aiming && game.player.ammo > 0)
          game.player.releaseShot();
        break;
    }
    
    return true;
  }
}
