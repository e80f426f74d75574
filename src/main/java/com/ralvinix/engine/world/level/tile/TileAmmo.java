/*
 * A pickup that refills the current level's player's ammo while they overlap it, at most once per
 * 60 ticks.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class TileAmmo extends Tile {
	public int count = 0;

	public TileAmmo(int x, int y, int width, int height) {
		super(Sprite.ammo, x, y, width, height);
	}

	@Override
	public void tick() {
		if (count < 60)
			count++;
		if (count >= 60 && rect().intersects(
				World.currentLevel.player)) {
			// Ammo up to 270 gains a full 30 (270 becomes 300); from 271 to 299 it gains 1 per
			// cooldown, so it never passes 300.
			if (World.currentLevel.player.ammo <= 270) {
				World.currentLevel.player.ammo += 30;
				count = 0;
			} else if (World.currentLevel.player.ammo < 300) {
				World.currentLevel.player.ammo++;
				count = 0;
			}
		}
	}

}
