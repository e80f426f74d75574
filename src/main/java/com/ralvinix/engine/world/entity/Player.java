/*
 * The player character: each tick it updates its projectiles, checks for interactive tiles nearby,
 * picks a weapon from the mouse wheel or the 1 to 3 keys, runs the inherited shoot() with it,
 * advances bombs and explosions and then moves. Unlike Mob, it empties the remove lists after
 * applying them and draws its quad from the corner x, y. checkShots() finds enemy projectiles
 * overlapping it, queues them for removal and takes one HP per hit.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.gui.GuiHealth;
import com.ralvinix.engine.gui.GuiPlayerStats;
import com.ralvinix.engine.world.World;

import java.awt.Rectangle;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import static org.lwjgl.opengl.GL11.*;

public class Player extends Mob {
	private boolean spaceReleased = false;
	
	public static boolean CanSwitch = true;
 	private static final long serialVersionUID = 1L;
	/**
	 * Result of checkFunc() for this tick; render() shows the use prompt while it is true.
	 */
	public boolean space = false;
	public Weapons weapon = Weapons.PISTOL;
	
	public GuiPlayerStats stats;
	public GuiHealth healthBar = new GuiHealth(966, 614, 200, 26, 20, 20);
	
	public Player(int x, int y, int width, int height) {
		super(Sprite.player, x, y, width, height);
		
		// stats receives healthBar, which checkShots() reaches through stats.healthBar.
		stats = new GuiPlayerStats(1174, 614, 96, 96, healthBar);
		
		CanSwitch = true;
	}
	
	@Override
	public void tick() {
		for(Projectile p : proj) {
			p.tick();
			if(p.check()) {
				break;
			}
		} 
		
		space = checkFunc();
		stats.tick();
		// LWJGL reports wheel movement since the last call, so reading it once per tick gives one
		// step per tick at most.
		int wheelDelta = Mouse.getDWheel();	
		
		if(wheelDelta < 0) {
			// Wheel down cycles pistol, SMG, shotgun and back to pistol; wheel up goes the other
			// way.
			switch(weapon) {
				case PISTOL:
					weapon = Weapons.SMG;
					break;
				case SMG:
					weapon = Weapons.SHOTGUN;
					break;
				case SHOTGUN:
					weapon = Weapons.PISTOL;
					break;
			}
		} else if(wheelDelta > 0) {
			switch(weapon) {
				case PISTOL:
					weapon = Weapons.SHOTGUN;
					break;
				case SMG:
					weapon = Weapons.PISTOL;
					break;
				case SHOTGUN:
					weapon = Weapons.SMG;
					break;
			}
		}
		
		// The top-row 1–3 keys are checked after the wheel, so they win within the same tick.
		if(Keyboard.isKeyDown(Keyboard.KEY_1)) {
			weapon = Weapons.PISTOL;
		} else if(Keyboard.isKeyDown(Keyboard.KEY_2)) {
			weapon = Weapons.SMG;
		} else if(Keyboard.isKeyDown(Keyboard.KEY_3)) {
			weapon = Weapons.SHOTGUN;
		}
		
		// Runs after weapon selection so the chosen weapon's limits apply this tick; clip, reload
		// progress and shotsFired belong to the player, not to a weapon, so they carry over a
		// switch.
		shoot(this, weapon);
		// Removal comes before ticking here, and the lists are emptied afterward so the same
		// entries are not removed again on later ticks.
		bombs.removeAll(removeBombs);
		removeBombs.clear();
		for(Bomb b : bombs) {
			b.tick();
		}
		
		for(Explosion e: exp) {
			e.tick();
		}
		exp.removeAll(exp_remove);
		exp_remove.clear();
		
		move();
	}
	
	@Override
	public void render() {
		for(Projectile p : proj) {
			p.render();
		}
		
		for(Bomb b : bombs) {
			b.render();
		}
		
		for(Explosion e: exp) {
			e.render();
		}
		
		glBindTexture(GL_TEXTURE_2D, spr[sprDir][sprAni].texture.texture);
		
		glBegin(GL_QUADS);
		
		glTexCoord2f(spr[sprDir][sprAni].u, spr[sprDir][sprAni].v);
		glVertex2f(x , y);
		
		glTexCoord2f(spr[sprDir][sprAni].u2, spr[sprDir][sprAni].v);
		glVertex2f(x + width , y);
		
	
		glTexCoord2f(spr[sprDir][sprAni].u2, spr[sprDir][sprAni].v2);
		glVertex2f(x + width , y + height);
		
		glTexCoord2f(spr[sprDir][sprAni].u, spr[sprDir][sprAni].v2);
		glVertex2f( x , y + height);
		glEnd();
		
		
		
		String write = "PRESS SPACE TO USE";
		if(space) {
			
			// The text starts 9 pixels left of 640 per character; for this 18-character string
			// that is 478.
			Font.render(write, 640 - write.length() * 9, 670, 3f);
		}
		
		stats.render();
	}
	
	/**
	 * Returns true when any of the nine tiles around the player's tile is interactive.
	 * spaceReleased is set only once space is let go, so holding space triggers space() once per
	 * press. The method returns false on the tick it fires.
	 */
	public boolean checkFunc() {
		
		
		
		if(!Keyboard.isKeyDown(Keyboard.KEY_SPACE) && !spaceReleased) {
			spaceReleased = true;
		}
		// Needs a tile on every side of the player's tile; an x below 16 gives column -1.
		if(!World.currentLevel.foreTiles[x / 16- 1][y / 16- 1].isSpace && !World.currentLevel.foreTiles[x / 16  ][y / 16- 1].isSpace
				&& !World.currentLevel.foreTiles[x / 16+ 1][y / 16- 1].isSpace && !World.currentLevel.foreTiles[x / 16- 1][y / 16 ].isSpace
				&& !World.currentLevel.foreTiles[x / 16  ][y / 16 ].isSpace && !World.currentLevel.foreTiles[x / 16+ 1][y / 16 ].isSpace
				&& !World.currentLevel.foreTiles[x / 16- 1][y / 16+ 1].isSpace && !World.currentLevel.foreTiles[x / 16  ][y / 16+ 1].isSpace
				&& !World.currentLevel.foreTiles[x / 16+ 1][y / 16+ 1].isSpace) {
			
			return false;
		}
		if(spaceReleased && Keyboard.isKeyDown(Keyboard.KEY_SPACE)) {
			// space() is called on all nine tiles, including ones whose isSpace is false.
			World.currentLevel.foreTiles[x / 16- 1][y / 16- 1].space();
			World.currentLevel.foreTiles[x / 16  ][y / 16- 1].space();
			World.currentLevel.foreTiles[x / 16+ 1][y / 16- 1].space();
			World.currentLevel.foreTiles[x / 16- 1][y / 16 ].space();
			World.currentLevel.foreTiles[x / 16  ][y / 16 ].space();
			World.currentLevel.foreTiles[x / 16+ 1][y / 16 ].space();
			World.currentLevel.foreTiles[x / 16- 1][y / 16+ 1].space();
			World.currentLevel.foreTiles[x / 16  ][y / 16+ 1].space();
			World.currentLevel.foreTiles[x / 16+ 1][y / 16+ 1].space();
			spaceReleased = false;
			
			return false;
		}
		return true;
	}
	/**
	 * Each projectile's box is rebuilt from its centre; hits go into enemyRemove instead of being
	 * removed mid-loop, cost one HP each, and the method returns false either way.
	 */
	public boolean checkShots() {
		for(Projectile p : World.currentLevel.enemyProjectiles) {
			if(this.intersects(new Rectangle((int) (p.x - p.width / 2), (int) (p.y - p.height / 2), (int)  p.width, (int)  p.height))) {
				World.currentLevel.enemyRemove.add(p);
				stats.healthBar.takeHP(1);
			}
		}
		return false;
	}
	
	
}
