package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.level.Level;

public class ProjectileBigEnemy extends Projectile {

	public ProjectileBigEnemy(float x, float y, double dir) {
		// Passes a 32x32 size; the shot is drawn and its tile tested at its centre, x and y.
		super(Sprite.playerShot, x, y, dir, 32, 32);
	}

	@Override
	public void tick() {
		move();
		// Once 160 px (10 tiles) from (sx, sy), it is queued in enemyRemove instead of removed,
		// because Level.tick is iterating enemyProjectiles at this point.
		if (Math.sqrt((sx - x) * (sx - x) + (sy - y) * (sy - y)) >= 160) {
			System.out.println("Projectile is: "
					+ Math.sqrt((sx - x) * (sx - x) + (sy - y) * (sy - y)));
			World.currentLevel.enemyRemove.add(this);
		}
	}

	@Override
	public boolean check() {
		// When the player is dead the level is rebuilt from its path, and false is returned
		// without any bounds or tile test.
		if (World.currentLevel.player.healthBar.getHP() <= 0) {
			World.currentLevel = new Level(World.currentLevel.path,
					World.currentLevel.id);
			Player.CanSwitch = true;
		} else {
			// Within bounds of screen
			if (x < 0 || y < 0 || x > Start.WIDTH || y > Start.HEIGHT) {
				World.currentLevel.enemyRemove.add(this);
				return true;
			}

			// Check Back tiles
			if (!World.currentLevel.backTiles[(int) x / 16][(int) y / 16].canPass) {
				World.currentLevel.enemyRemove.add(this);
				return true;
			}

			// Check Fore tiles
			if (!World.currentLevel.foreTiles[(int) x / 16][(int) y / 16].canPass) {
				World.currentLevel.enemyRemove.add(this);
				return true;
			}
		}

		return false;
	}

}
