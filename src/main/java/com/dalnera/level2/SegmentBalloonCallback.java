/*
 * Counterpart of BalloonCallback for HitBlockSprite blocks: a(...) attaches a new
 * SegmentBalloonUpdate to the balloon, and b(...) does nothing.
 */
package com.dalnera.level2;

import org.a.c.e.d;
import org.a.h.g.g;

final class SegmentBalloonCallback implements g.a_2
{
  final HitBlockSprite block;
  final d balloon;
  
  SegmentBalloonCallback(HitBlockSprite block, d balloon)
  {
    this.block = block;
    this.balloon = balloon;
  }
  
  @Override
  public final void a(g modifier, Object item)
  {
    balloon.a(new SegmentBalloonUpdate(this));
  }

  @Override
  public final void b(g modifier, Object item)
  {
  }
}
