/*
 * Enemy shot that moves each tick and queues itself in the level's enemyRemove list once it is 160
 * or more units from (sx, sy), leaves the screen, or sits on an impassable back or fore tile.
 * check() instead reloads the level when the player's health is 0 or less.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.level.Level;

public class ProjectileEnemy extends Projectile{
	
	public ProjectileEnemy(float x, float y, double dir) {
		super(Sprite.playerShot, x, y, dir);
	}
	
	public void tick() {
		move();
		if (Math.sqrt((sx-x)*(sx-x) + (sy-y)*(sy-y)) >= 160) {
			System.out.println("Projectile is: " + Math.sqrt((sx-x)*(sx-x) + (sy-y)*(sy-y)));
			World.currentLevel.enemyRemove.add(this);
		}
	}

	public boolean check() {
		if(World.currentLevel.player.healthBar.getHP() <= 0) {
			 World.currentLevel =  new Level(World.currentLevel.path, World.currentLevel.id);
			 Player.CanSwitch = true;
		} else {
			//Within bounds of screen
			if(x < 0 || y < 0 || x > Start.WIDTH || y > Start.HEIGHT) {
				World.currentLevel.enemyRemove.add(this);
				return true;
			}
			
			//Check Back tiles
			if (!World.currentLevel.backTiles[(int) x/16][(int) y/16].canPass) {
				World.currentLevel.enemyRemove.add(this);
				return true;
			}
			
			//Check Fore tiles
			if (!World.currentLevel.foreTiles[(int) x/16][(int) y/16].canPass) {
				World.currentLevel.enemyRemove.add(this);
				return true;
			}
		} 
		
		return false;
	}
 
}
