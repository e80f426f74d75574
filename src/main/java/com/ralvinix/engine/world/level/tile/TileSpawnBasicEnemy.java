/*
 * An invisible 16 by 16 spawner that adds up to five basic enemies to the current level at random
 * moments.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.entity.EnemyBasic;

import java.util.Random;

public class TileSpawnBasicEnemy extends Tile {
	public int count = 0;
	public int enemSpawned = 0;

	public TileSpawnBasicEnemy(int x, int y) {
		super(Sprite.blank, x, y, 16, 16);
	}

	@Override
	public void tick() {
		count++;
		// canSpawn is checked before the roll, so it goes false on the tick after the fifth spawn
		// and stays false.
		if (enemSpawned >= 5)
			canSpawn = false;
		// After 15 ticks, each tick has a 10 in 1000 (1%) chance to spawn; count resets only on a
		// spawn.
		if (count >= 15 && canSpawn
				&& new Random().nextInt(1000) < 10) {
			World.currentLevel.enemy
					.add(new EnemyBasic(x, y, 16, 16, World.currentLevel));
			enemSpawned++;
			count = 0;
		}

	}

}
