/*
 * On a(...), plays the game's bounceSound when it is not null; block only serves to reach the
 * game.
 */
package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

final class SegmentSoundAction implements a_2
{
  private HitBlockSprite block;
  
  SegmentSoundAction(HitBlockSprite block)
  {
    this.block = block;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    if(block.level.game.bounceSound != null)
      block.level.game.bounceSound.e();
  }
}
