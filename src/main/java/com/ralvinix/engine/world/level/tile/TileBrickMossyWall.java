/*
 * Wall tile with the mossy brick sprite that is solid and cannot be passed.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileBrickMossyWall extends Tile {

	public TileBrickMossyWall(int x, int y, int width, int height) {
		super(Sprite.wall_brickMossy, x, y, width, height);
		isSolid = true;
		canPass = false;
	}

}
