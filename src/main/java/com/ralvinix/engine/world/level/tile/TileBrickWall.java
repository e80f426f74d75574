package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileBrickWall extends Tile {

	/**
	 * A solid wall drawn with one of the brick sprites; Level also sets canPass false.
	 */
	public TileBrickWall(Sprite texture, int x, int y, int width, int height) {
		super(texture, x, y, width, height);
		isSolid = true;
	}

}
