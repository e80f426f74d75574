/*
 * An invisible spawner that adds at most one boss enemy to the current level, only while the
 * shared door flag is closed.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.entity.EnemyBossOne;

import java.util.Random;

public class TileSpawnBigEnemy extends Tile {
	public int count = 0;
	public int enemSpawned = 0;

	public TileSpawnBigEnemy(int x, int y) {
		super(Sprite.blank, x, y, 16, 16);
	}

	@Override
	public void tick() {
		count++;
		if (enemSpawned >= 1)
			canSpawn = false;
		// After 15 ticks, each tick with the door closed has a 1% chance (10 in 1000) to spawn the
		// boss.
		if (count >= 15 && canSpawn
				&& new Random().nextInt(1000) < 10 && !World.currentLevel.isDoorOpen) {
			World.currentLevel.enemy
					.add(new EnemyBossOne(x, y));
			enemSpawned++;
			count = 0;
		}
	}
}
