/*
 * On a g() event, sets gamePaused, calls bonusShade.c(-1000), calls voice.f() when hasVoice is
 * set, opens a PauseMenu and calls levelMusic.f(). On an f() event it only plays clickSound.
 */
package com.dalnera.level2;

import org.a.c.e.b_2;
import org.a.e.b.a_2;
import org.a.f.c.c.c;
import org.a.f.e.e;

final class QuitButton extends b_2
{
  private Level level;
  
  QuitButton(Level level, float x, float y, c texture, e bufferManager)
  {
    super(80, 650, texture, bufferManager);
    
    this.level = level;
  }
  
  @Override
  public final boolean a(a_2 touchEvent, float touchAreaLocalX, float touchAreaLocalY)
  {
    if(touchEvent.g())
    {
      level.game.gamePaused = true;
      level.bonusShade.c(-1000);

      // Any exception from voice.f() is swallowed, so the PauseMenu is still opened.
      if(level.game.hasVoice)
        try
        {
          level.game.voice.f();
        }
        catch (Exception e)
        {
        }

      level.a(new PauseMenu(level.camera, level.game, level.bufferManager, level, level.engine, level.levelNumber, level.levelMusic), false, true, true);

      if(level.levelMusic != null)
        level.levelMusic.f();
    }
    else if(touchEvent.f())
    {
      if(level.game.clickSound != null)
        level.game.clickSound.e();
    }
    
    // super.a(...) runs after either branch, and its result becomes the return value.
    return super.a(touchEvent, touchAreaLocalX, touchAreaLocalY);
  }
}
