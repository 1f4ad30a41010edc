package com.dalnera.level2;

import org.a.b.b.a.a_2;
import org.a.b.b.a.b;

/**
 * Timer action that plays the trophy sound, skipped when it is null.
 */
final class SegmentSoundAction implements a_2
{
  private HitBlockSprite segment;
  
  SegmentSoundAction(HitBlockSprite segment)
  {
    this.segment = segment;
  }
  
  @Override
  public final void a(b timerHandler)
  {
    if(segment.level.game.bounceSound != null)
      segment.level.game.bounceSound.e();
  }
}
