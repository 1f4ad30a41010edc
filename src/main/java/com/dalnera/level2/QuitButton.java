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
  private Level level;
  
  QuitButton(Level game, float x, float y, c texture, e vertexBuffer)
  {
    super(80, 650, texture, vertexBuffer);
    
    this.level = game;
  }
  
  @Override
  public final boolean a(a_2 event, float touchAreaLocalX, float touchAreaLocalY)
  {
    if(event.g())
    {
      level.game.gamePaused = true;
      level.bonusShade.c(-1000);

      if(level.game.hasVoice)
        try
        {
          level.game.voice.f();
        }
        catch (Exception e)
        {
        }

      level.a(new PauseMenu(level.camera, level.game, level.bufferManager, level, level.engine, level.levelNumber, level.levelMusic), false, true, true);

      // Music f() runs after the scene switch; null music is skipped.
      if(level.levelMusic != null)
        level.levelMusic.f();
    }
    else if(event.f())
    {
      if(level.game.clickSound != null)
        level.game.clickSound.e();
    }
    
    return super.a(event, touchAreaLocalX, touchAreaLocalY);
  }
}
