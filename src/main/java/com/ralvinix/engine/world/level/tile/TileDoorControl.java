/*
 * A lever tile that flashes between its two sprites and toggles the current level's isDoorOpen
 * each time space is called on it.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class TileDoorControl extends Tile {

	public boolean canOpen = false;
	public int spriteCount = 0;

	public TileDoorControl(int x, int y, int width, int height) {
		super(Sprite.lever[0], x, y, width, height);
		this.isSpace = true;
	}

	@Override
	public void tick() {
		spriteCount++;
		// The texture changes only after spriteCount passes 15, so each frame shows for 16 ticks.
		if (texture == Sprite.lever[1] && spriteCount > 15) {
			texture = Sprite.lever[0];
			spriteCount = 0;
		} else if (texture == Sprite.lever[0] && spriteCount > 15) {
			texture = Sprite.lever[1];
			spriteCount = 0;
		}
	}

	@Override
	public void space() {
		// canOpen is set true on entry and cleared after the toggle, so every call flips
		// isDoorOpen exactly once.
		if (!canOpen)
			canOpen = true;
		if (canOpen && !World.currentLevel.isDoorOpen) {
			World.currentLevel.isDoorOpen = true;
			canOpen = false;
		} else if (canOpen && World.currentLevel.isDoorOpen) {
			World.currentLevel.isDoorOpen = false;
			canOpen = false;
		}
	}

}
