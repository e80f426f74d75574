/*
 * Floor tile with the sand sprite and the base tile's passable defaults.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileSandFloor extends Tile {

	public TileSandFloor(int x, int y, int width, int height) {
		super(Sprite.floor_sand, x, y, width, height);
	}

}
