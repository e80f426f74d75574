/*
 * A shot moving in a straight line: the constructor turns an angle into a fixed per-tick step,
 * tick() moves it and queues it on the level's removeProjectiles once it is 320 pixels from its
 * start, and check() removes it from the player's proj list when it leaves the screen or reaches a
 * blocking tile. render() draws it as a quad centred on x and y.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

import static org.lwjgl.opengl.GL11.*;

public class Projectile {
	/**
	 * Start point, kept to measure distance travelled in tick().
	 */
	public final float sx;
	public final float sy;
	public float x;
	public float y;
	public float nx;
	public float ny;
	public float speed = 8;
	public float width = 8;
	public float height = 8;
	public Sprite spr;
	public Projectile(Sprite spr, float x, float y, double dir) {
		this.spr = spr;
		
		sx = x;
		sy = y;
		
		this.x = x;
		this.y = y;
		
		// speed is already 8 here because field initialisers run before the constructor body; dir
		// 0 gives a step of (8, 0) and π/2 gives (0, 8), downward on screen.
		this.nx = ((float)Math.cos(dir)) * speed;
		this.ny = ((float)Math.sin(dir)) * speed;
	}
	
	/**
	 * Same as the first constructor but with a custom size; the speed stays 8.
	 */
	public Projectile(Sprite spr, float x, float y, double dir, float width, float height) {
		this.spr = spr;
		
		sx = x;
		sy = y;
		
		this.x = x;
		this.y = y;
		
		this.width = width;
		this.height = height;
		
		this.nx = ((float)Math.cos(dir)) * speed;
		this.ny = ((float)Math.sin(dir)) * speed;
	}
	
	public void tick() {
		move();
		
		// 320 pixels at 8 per tick is 40 ticks of flight.
		if(Math.sqrt((sx - x)*(sx - x) + (sy - y)*(sy - y)) >= 320) {
			World.currentLevel.removeProjectiles.add(this);
		}
		
		
		
	}
	
	/**
	 * Returns true after removing itself from the player's proj list, so the caller must stop
	 * iterating. The tile tested is the one under the centre x,y; for example, x=100 gives
	 * column 6.
	 */
	public boolean check() {
		if(x < 0 || y < 0 || x > Start.WIDTH || y > Start.HEIGHT) {
			World.currentLevel.player.proj.remove(this);
			return true;
		}
		
		if(!World.currentLevel.backTiles[(int) x / 16][(int) y / 16].canPass) {
			World.currentLevel.player.proj.remove(this);
			return true;
		}
		
		if(!World.currentLevel.foreTiles[(int) x / 16][(int) y / 16].canPass) {
			World.currentLevel.player.proj.remove(this);
			return true;
		}
		
		return false;
	}
	
	public void render() {
		
		glBindTexture(GL_TEXTURE_2D, spr.texture.texture);
		
		glBegin(GL_QUADS);
		
		glTexCoord2f(spr.u, spr.v);
		glVertex2f(x - width / 2, y - height / 2);
		
		glTexCoord2f(spr.u2, spr.v);
		glVertex2f(x + width / 2, y - height / 2);
		
	
		glTexCoord2f(spr.u2, spr.v2);
		glVertex2f(x + width / 2, y + height / 2);
		
		glTexCoord2f(spr.u, spr.v2);
		glVertex2f(x - width / 2, y + height / 2);
		glEnd();
	}
	
	public void move() {
		x += nx;
		y += ny;
	}
}
