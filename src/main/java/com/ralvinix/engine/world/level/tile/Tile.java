/*
 * Base map tile: it holds a sprite, a position, a size and behaviour flags that subclasses set in
 * their constructors. tick and space are empty hooks that subclasses override for timed and
 * interaction behaviour.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;

import java.awt.Rectangle;

import org.lwjgl.opengl.GL11;

public class Tile {
	public Sprite texture;
	public int x, y, width, height;
	/**
	 * Flags that subclasses switch: walls and doors set isSolid and clear canPass, interactive
	 * tiles set isSpace, and spawners clear canSpawn.
	 */
	public boolean isSolid = false;
	public boolean canPass = true;
	public boolean isSpace = false;
	public boolean canSpawn = true;
	public int textureCount = 0;

	public Tile(Sprite texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void render() {
		// Binds the sprite's GL texture and draws one quad centred on x,y, spanning the sprite's
		// u,v to u2,v2 region; width / 2 is integer division, so a 16-wide tile spans x-8 to x+8.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.texture.texture);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(texture.u, texture.v);
		GL11.glVertex2f(x - width / 2, y - height / 2);
		GL11.glTexCoord2f(texture.u2, texture.v);
		GL11.glVertex2f(x + width / 2, y - height / 2);
		GL11.glTexCoord2f(texture.u2, texture.v2);
		GL11.glVertex2f(x + width / 2, y + height / 2);
		GL11.glTexCoord2f(texture.u, texture.v2);
		GL11.glVertex2f(x - width / 2, y + height / 2);
		GL11.glEnd();
	}

	public void tick() {

	}

	/**
	 * Bounds with x,y as the rectangle's corner; ammo and first-aid tiles test this against the
	 * player.
	 */
	public Rectangle rect() {
		return new Rectangle(x, y, width, height);
	}
	
	public void space(){
		
	}
	
	/**
	 * Compares by position only: a null argument fails the instanceof test and returns false, and
	 * tiles of different types at the same x,y count as equal.
	 */
	public boolean eq(Tile object){
		if(object instanceof Tile == false)return false;
		Tile t = object;
		if(t.x == x && t.y == y)
			return true;
		return false;
	}
}
