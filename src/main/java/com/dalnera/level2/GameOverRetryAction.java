/*
 * Does the same as GameOverAction: a(...) picks the timeout string when timeout is true, otherwise
 * the gameover string, and hands a new GameOverScene with it to level.a(...) with flags false,
 * true, true.
 */
package com.dalnera.level2;

import com.PJMasks.PJmasksrunadventure.R;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

final class GameOverRetryAction implements a_2
{
  private Level level;
  private boolean timeout;
  
  GameOverRetryAction(Level level, boolean timeout)
  {
    this.level = level;
    this.timeout = timeout;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    String gameover = level.game.activity.getString(R.string.gameover);
    String message = timeout? level.game.activity.getString(R.string.timeout) : gameover;
    
    level.a(new GameOverScene(level.camera, level.game, level.bufferManager, level, level.engine, level.levelNumber, message), false, true, true);
  }
}
