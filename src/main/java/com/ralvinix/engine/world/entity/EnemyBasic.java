/*
 * A slow pathing enemy with speed 0.5 and 5 HP that moves and then checks contact on each tick.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.level.Level;

public class EnemyBasic extends Enemy {
	private static final long serialVersionUID = 1000000000000000000L;
	
	public int moveCount = 0;
	public int rand;
	public boolean used = false;
	
	public Level level;
	
	public EnemyBasic(int x, int y, int width, int height, Level level) {
		super(Sprite.basicEnemy, x, y, width, height, 0.5f, 5, 5);
		
		startx = x;
		starty = y;
		
		this.level = level;
		
		
		// The first path runs from its own tile to itself, so move soon asks newPath for a real
		// target.
		path = this.level.findPath(this.level.backTiles[this.x / 16][this.y / 16], this.level.backTiles[this.x / 16][this.y / 16]);
	}
	
	public void tick() {
		
		move();
		
		checkPlayer();
	}
}
