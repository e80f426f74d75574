/*
 * Floor tile with the brick floor sprite and the base tile's passable defaults.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileBrickFloor extends Tile {

	public TileBrickFloor(int x, int y, int width, int height) {
		super(Sprite.floor_brick, x, y, width, height);
	}

}
