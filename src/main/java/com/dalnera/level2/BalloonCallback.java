/*
 * Built by ItemContact for its balloon reward; its a(...) attaches a new BalloonUpdate to the
 * balloon, and b(...) does nothing.
 */
package com.dalnera.level2;

import org.a.c.e.d;
import org.a.h.g.g;

final class BalloonCallback implements g.a_2
{
  final ItemContact block;
  final d balloon;
  
  BalloonCallback(ItemContact block, d balloon)
  {
    this.block = block;
    this.balloon = balloon;
  }
  
  @Override
  public final void a(g modifier, Object item)
  {
    balloon.a(new BalloonUpdate(this));
  }

  @Override
  public final void b(g modifier, Object item)
  {
  }
}
