/*
 * Wall tile with the sand sprite that is solid and cannot be passed.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileSandWall extends Tile {

	public TileSandWall(int x, int y, int width, int height) {
		super(Sprite.wall_sand, x, y, width, height);
		isSolid = true;
		canPass = false;
	}

}
