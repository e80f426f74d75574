/*
 * A pickup that heals the current level's player by 1 HP per 60 ticks while they overlap it and
 * are below 20 HP.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class TileFirstAid extends Tile {
	public int count = 0;

	public TileFirstAid(int x, int y, int width, int height) {
		super(Sprite.firstAid, x, y, width, height);
	}

	@Override
	public void tick() {
		// count stops at 60, so healing starts at once on contact after a wait.
		if (count < 60)
			count++;
		if (count >= 60 && rect().intersects(
				World.currentLevel.player)
				&& World.currentLevel.player.stats.healthBar.getHP() < 20) {
			World.currentLevel.player.stats.healthBar.addHP(1);
			count = 0;
		}
	}
}
