package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileFood extends Tile {

	/**
	 * @param tex
	 *            sprite of the food
	 * @param x
	 *            x location of tile
	 * @param y
	 *            y location of tile
	 */
	public TileFood(Sprite tex, int x, int y) {
		// Shifts by 4 and shrinks to 8x8; e.g. (0, 0) becomes an 8x8 tile at (4, 4).
		super(tex, x + 4, y + 4, 8, 8);
	}
}
