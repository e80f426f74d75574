/*
 * A 16 by 16 computer tile that flips between its two sprites every 15 ticks, and switches the
 * game to the PC state when space is called on it.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class TileComputer1 extends Tile {
	public int sprVal;

	public TileComputer1(int x, int y) {
		super(Sprite.pc[0], x, y, 16, 16);
	}

	@Override
	public void tick() {
		sprVal++;
		if (sprVal >= 15) {
			// Compared by reference, so only the two frames from Sprite.pc toggle; any other
			// texture stays as it is.
			if (texture == Sprite.pc[0])
				texture = Sprite.pc[1];
			else if (texture == Sprite.pc[1])
				texture = Sprite.pc[0];
			sprVal = 0;
		}
	}

	@Override
	public void space() {
		Start.gameState = GameState.PC;
	}

}
