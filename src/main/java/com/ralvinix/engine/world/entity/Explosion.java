/*
 * A short blast owned by a Mob. It shows eight frames, advancing one every two ticks, then queues
 * itself on the owner's exp_remove. On every tick it damages whatever lies in a square reaching
 * radius on each side of (x, y).
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

import java.awt.Rectangle;

import static org.lwjgl.opengl.GL11.*;

public class Explosion {
	public int x, y, width, height, radius;

	public boolean active = true;
	private Mob parent = null;
	
	private int ticks = 0;
	private int counter = 0;
	
	public Explosion(int x, int y, int width, int height, Mob parent, int radius) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		this.parent = parent;
		
		this.radius = radius;
	}
	
	public void tick() {
		ticks++;
		
		if(ticks >= 2) {
			counter++; 
			ticks = 0;
		}
		
		// Counter reaches 8 after 16 ticks.
		if(counter == 8) {
			parent.exp_remove.add(this);
		}
		
		for(Enemy e : World.currentLevel.enemy) {
			if(e.intersects(new Rectangle(x - radius, y - radius, radius * 2, radius * 2))) {
				e.healthGui.takeHP(e.healthGui.getHP());
			}
		}
		
		if(World.currentLevel.player.intersects(new Rectangle(x - radius, y - radius, radius * 2, radius * 2))) {
			// The player loses half of current HP on every tick while inside, so 20 HP drops to
			// 10, 5, 2 and 1; at 1, integer halving takes 0.
			World.currentLevel.player.stats.healthBar.takeHP(World.currentLevel.player.stats.healthBar.getHP() / 2);
		}
	}
	
	public void render() {
		glBindTexture(GL_TEXTURE_2D, Sprite.explosion[counter].texture.texture);
		glBegin(GL_QUADS);
			glTexCoord2f(Sprite.explosion[counter].u, Sprite.explosion[counter].v); 
			// The quad is drawn 2 × radius wide and centred on (x, y), matching the damage square.
			glVertex2f(x - radius, y - radius);
			
			glTexCoord2f(Sprite.explosion[counter].u2, Sprite.explosion[counter].v); 
			glVertex2f(x + radius, y - radius);
			
			glTexCoord2f(Sprite.explosion[counter].u2, Sprite.explosion[counter].v2); 
			glVertex2f(x + radius, y + radius);
			
			glTexCoord2f(Sprite.explosion[counter].u, Sprite.explosion[counter].v2); 
			glVertex2f(x - radius, y + radius);
		glEnd();
	}
}
