/*
 * A stationary 112-unit enemy with speed 0 and 300 HP that shoots when it sees the player and
 * deals contact damage.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class EnemyBossOne extends Enemy {
	
	public EnemyBossOne(int x, int y) {
		super(Sprite.basicEnemy, x, y, 112, 112, 0, 300, 300);
	}
	
	public void tick() {
		healthGui.tick();
		
		if(World.currentLevel.checkPlayer(this)) {
			shoot(this, Weapons.PISTOL);
		}
		
		
		checkPlayer();
	}
}
