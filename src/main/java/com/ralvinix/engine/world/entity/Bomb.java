/*
 * A timed bomb owned by a Mob. It counts down from 3, one step every 60 ticks, and draws the
 * number over its sprite. At 0 it hits everything within an 80-unit square, queues itself on the
 * owner's removeBombs and adds an Explosion to the owner's exp list.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;

import java.awt.Rectangle;

import static org.lwjgl.opengl.GL11.*;

public class Bomb {
	public int x, y, width, height;

	public boolean active = true;
	private Mob parent = null;
	
	private int ticks = 0;
	private int counter = 3;
	
	public Bomb(int x, int y, int width, int height, Mob parent) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		
		this.parent = parent;
	}
	
	public void tick() {
		ticks++;
		
		// With 60 ticks per step, counter reaches 0 after 180 ticks.
		if(ticks >= 60) {
			counter--;
			ticks = 0;
		}
		
		if(counter == 0) {
			kill(80);
			active = false;
		}
	}
	
	public void render() {
		glBindTexture(GL_TEXTURE_2D, Sprite.bomb.texture.texture);
		glBegin(GL_QUADS);
			glTexCoord2f(Sprite.bomb.u, Sprite.bomb.v); 
			glVertex2f(x, y);
			
			glTexCoord2f(Sprite.bomb.u2, Sprite.bomb.v); 
			glVertex2f(x + width, y);
			
			glTexCoord2f(Sprite.bomb.u2, Sprite.bomb.v2); 
			glVertex2f(x + width, y + height);
			
			glTexCoord2f(Sprite.bomb.u, Sprite.bomb.v2); 
			glVertex2f(x, y + height);
		glEnd();
		
		Font.render(counter + "", x + width / 4, y + height / 4, 1);
	}
	
	public void kill(int radius) {		
		Start.audio.play(Audio.EXPLOSION);
		
		for(Enemy e : World.currentLevel.enemy) {
			// The box reaches radius on each side of (x, y), the sprite's top-left corner, so 80
			// gives a 160 by 160 square; any enemy inside loses all of its HP.
			if(e.intersects(new Rectangle(x - radius, y - radius, radius * 2, radius * 2))) {
				e.healthGui.takeHP(e.healthGui.getHP());
			}
		}
		
		if(World.currentLevel.player.intersects(new Rectangle(x - radius, y - radius, radius * 2, radius * 2))) {
			// The player loses half of current HP, using integer division: at 7 HP, 3 is taken.
			World.currentLevel.player.stats.healthBar.takeHP(World.currentLevel.player.stats.healthBar.getHP() / 2);
		}
		
		parent.removeBombs.add(this);
		
		parent.exp.add(new Explosion(x, y, width, height, parent, 80));
	}
}
