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
      game.fader.c(-1000);

      if(game.game.hasVoice)
        try
        {
          game.game.voice.f();
        }
        catch (Exception e)
        {
        }

      game.switchScene(new PauseMenu(game.camera, game.game, game.bufferManager, game, game.world, game.regionAtlas, game.music), false, true, true);

      // Music f() runs after the scene switch; null music is skipped.
      if(game.music != null)
        game.music.f();
    }
    else if(event.f())
    {
      if(game.game.tapSound != null)
        game.game.tapSound.e();
    }
    
    return super.a(event, touchAreaLocalX, touchAreaLocalY);
  }
}
