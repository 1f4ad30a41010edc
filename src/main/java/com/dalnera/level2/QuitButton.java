package com.dalnera.level2;

import org.a.c.e.b_2;
import org.a.e.b.a_2;
import org.a.f.c.c.c;
import org.a.f.e.e;

/**
 * Pause button. On g() it opens PauseMenu; on f() it plays the tap sound. The event always reaches
 * super.
 */
final class QuitButton extends b_2
{
  private Level game;
  
  QuitButton(Level game, float x, float y, c texture, e vertexBuffer)
  {
    super(80, 650, texture, vertexBuffer);
    
    this.game = game;
  }
  
  @Override
  public final boolean a(a_2 event, float touchAreaLocalX, float touchAreaLocalY)
  {
    if(event.g())
    {
      game.game.gamePaused = true;
      game.bonusShade.c(-1000);

      if(game.game.hasVoice)
        try
        {
          game.game.voice.f();
        }
        catch (Exception e)
        {
        }

      game.a(new PauseMenu(game.camera, game.game, game.bufferManager, game, game.engine, game.levelNumber, game.levelMusic), false, true, true);

      // Music f() runs after the scene switch; null music is skipped.
      if(game.levelMusic != null)
        game.levelMusic.f();
    }
    else if(event.f())
    {
      if(game.game.clickSound != null)
        game.game.clickSound.e();
    }
    
    return super.a(event, touchAreaLocalX, touchAreaLocalY);
  }
}
