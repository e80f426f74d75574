package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

public class TileSandWall extends Tile {

	/**
	 * No flags set, so isSolid and canPass keep their defaults.
	 */
	public TileSandWall(int x, int y, int width, int height) {
		super(Sprite.wall_sand, x, y, width, height);
	}

}
