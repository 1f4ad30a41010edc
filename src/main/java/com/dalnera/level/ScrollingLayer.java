/*
 * Draws a background layer that repeats each tile along one axis until it fills the view. It
 * scrolls the tiles against camera movement for a parallax effect. Each update reads the camera
 * position and turns its change into a scroll value, and each draw passes that value to every
 * tile. Tiles must be added through addTile, which keeps count in step with the list.
 */
package com.dalnera.level;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public final class ScrollingLayer extends org.a.c.a_2 {

	public static final class Tile {
		private float position;
		private org.a.c.d.a_2 shape;
		final boolean vertical;
		private float tileSize;

		public Tile(float position, org.a.c.d.a_2 shape,
				boolean vertical, int gap) {
			this.position = position;
			this.shape = shape;
			this.vertical = true;
			// tileSize is picked by the layer-wide static horizontal flag.
			tileSize = horizontal ? this.shape.J() : this.shape
					.L();
		}

		public void draw(org.a.f.d.d glState,
				org.a.b.a.b camera, float scroll, float gap,
				boolean horizontal) {
			glState.h();

			// A nonzero gap sets where drawing stops; zero uses the camera's extent from i() or
			// j().
			float endOfLayer = gap;

			if (gap == 0) {
				if (horizontal) {
					endOfLayer = camera.i();
				} else {
					endOfLayer = camera.j();
				}
			}

			// Folds the offset into (-tileSize, 0], so the first copy starts at or before the
			// edge. With tileSize 100 and offset 250, offset becomes 50 and then -50. Java % keeps the
			// sign, so -30 stays -30.
			float offset = scroll * position;
			offset %= tileSize;

			while (offset > 0) {
				offset -= tileSize;
			}

			if (horizontal) {
				glState.a(offset, 0, 0);
			} else {
				glState.a(0, offset, 0);
			}

			// At least one copy is always drawn. With tileSize 100, offset -50 and end 480, copies
			// go at -50, 50, 150, 250, 350 and 450, and the loop stops when offset reaches 550.
			// Each step moves tileSize-1, so neighbours overlap by one unit.
			while (true) {
				shape.a(glState, camera);

				if (horizontal) {
					glState.a(tileSize - 1, 0, 0);
				} else {
					glState.a(0, tileSize - 1, 0);
				}

				offset += tileSize;
				if (offset >= endOfLayer) {
					break;
				}
			}

			// Paired with the h() call at the start of draw.
			glState.i();

		}
	}

	private final ArrayList<Tile> tiles = new ArrayList<Tile>();

	private float speed = 0.2f;

	private float gap = 0;

	/**
	 * Static, so one value is shared by every layer and every Tile.
	 */
	private static boolean horizontal = true;

	private float scrollX, scrollY;
	private float delta;
	private org.a.b.a.b camera;
	private float lastValue;
	private boolean trackEdge = false;
	private int count;

	public ScrollingLayer() {
	}

	public ScrollingLayer(org.a.b.a.b camera, boolean horizontal, int gap,
			boolean trackEdge) {
		this.camera = camera;
		this.trackEdge = true;
		this.gap = gap;
		ScrollingLayer.horizontal = true;
		// Starting from the current camera position means the first update finds no change and
		// does not jump.
		this.lastValue = camera.m();
	}

	@Override
	@SuppressLint("WrongCall")
	public void a_(org.a.f.d.d glState,
			org.a.b.a.b camera) {
		super.b(glState, camera);

		// count is raised only by addTile, so it matches the list size when tiles are added that
		// way.
		for (int i = 0; i < count; i++) {
			if (tiles.get(i).vertical) {
				tiles.get(i).draw(glState, camera, scrollY, gap, horizontal);
			} else {
				tiles.get(i).draw(glState, camera, scrollX, gap, horizontal);
			}
		}

	}

	@Override
	protected void a(float secondsElapsed) {

		// Super class updates children.
		float value = horizontal ? camera.m() : camera.n();
		if (trackEdge) {
			if (lastValue != value) {
				// The layer moves opposite to the camera at 0.2 of its speed: a move from 100 to
				// 110 gives delta -10, and scrollY drops by 2.
				delta = lastValue - value;
				lastValue = value;
				scrollY = scrollY + (delta * speed);

				delta = 0;
			}
		}

		scrollX = scrollX + (secondsElapsed * (0));
		// The scroll values are updated before the superclass update runs.
		super.a(secondsElapsed);
	}

	public void addTile(Tile tile) {
		tiles.add(tile);
		count++;
	}
}
