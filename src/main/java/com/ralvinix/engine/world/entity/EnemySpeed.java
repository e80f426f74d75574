/*
 * A pathing enemy with 3 HP. Its speed of 2.0 only pushes the wall probe further out, since move
 * still steps one unit.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.level.Level;

public class EnemySpeed extends Enemy {
	private static final long serialVersionUID = 1L;
	
	public int moveCount = 0;
	public int randx;
	public int randy;
	public boolean used = false;
	
	public Level level;	
	public int scan = 4;
	
	public EnemySpeed(int x, int y, int width, int height, Level level) {
		super(Sprite.speedEnemy, x, y, width, height, 2.0f, 3, 3);
		
		startx = x;
		starty = y;
		
		this.level = level;
		
		// Starts with a path from its own tile to itself, so move soon asks newPath for a real
		// target.
		path = this.level.findPath(this.level.backTiles[this.x / 16][this.y / 16], this.level.backTiles[this.x / 16][this.y / 16]);
	}
	
	public void tick() {
		
		move();
		
		checkPlayer();
	}
}
