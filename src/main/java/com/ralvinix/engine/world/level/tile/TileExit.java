/*
 * An interactive exit tile that advances the world to the next level and then saves.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class TileExit extends Tile {

	public TileExit(int x, int y, int width, int height) {
		super(Sprite.exit, x, y, width, height);
		this.isSpace = true;
	}

	@Override
	public void space() {
		Start.world.advanceLevel();
		// The id is read after advanceLevel returns, so it reflects any change of current level
		// that call makes.
		Start.world.saveLevel(World.currentLevel.id);
	}
}
