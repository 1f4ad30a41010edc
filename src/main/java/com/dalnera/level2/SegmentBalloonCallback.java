package com.dalnera.level2;

import org.a.c.e.d;
import org.a.h.g.g;

/**
 * Attaches a SegmentBalloonUpdate to the balloon when a is called; b does nothing.
 */
final class SegmentBalloonCallback implements g.a_2
{
  final HitBlockSprite block;
  final d balloon;
  
  SegmentBalloonCallback(HitBlockSprite outer, d balloon)
  {
    this.block = outer;
    this.balloon = balloon;
  }
  
  @Override
  public final void a(g source, Object data)
  {
    balloon.a(new SegmentBalloonUpdate(this));
  }

  @Override
  public final void b(g source, Object data)
  {
  }
}
