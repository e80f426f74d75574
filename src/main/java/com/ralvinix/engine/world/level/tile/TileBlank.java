/*
 * Plain 16 by 16 tile drawn with the blank sprite.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileBlank extends Tile {

	public TileBlank(int x, int y) {
		super(Sprite.blank, x, y, 16, 16);
	}

}
