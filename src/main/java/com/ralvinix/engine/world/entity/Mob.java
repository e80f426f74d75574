/*
 * A Rectangle-based actor that moves two pixels per held W, A, S or D key when the tiles ahead
 * allow it, and fires Projectiles into its own proj list. tick() advances its projectiles, bombs
 * and explosions and then calls move(); shoot() is called separately with a weapon and handles
 * cooldown, mouse and shift firing, a multi-call reload countdown, enemy fire at the player and
 * bomb drops. Clip and round counts are changed on the Mob passed to shoot(), while cooldown,
 * shotsFired and reload progress stay on this object. Movement and shooting work from the
 * Rectangle's x and y, while render() centres on xpos and ypos.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import static org.lwjgl.opengl.GL11.*;

public class Mob extends Rectangle {

	private static final long serialVersionUID = 1L;
	
	public ArrayList<Bomb> bombs = new ArrayList<Bomb>();
	/**
	 * Bombs listed here are dropped from bombs by removeAll after the tick loop, so bombs is not
	 * changed inside its own for-each loop; exp_remove does the same for exp.
	 */
	public ArrayList<Bomb> removeBombs = new ArrayList<Bomb>();
	
	public ArrayList<Explosion> exp = new ArrayList<Explosion>();
	public ArrayList<Explosion> exp_remove = new ArrayList<Explosion>();
	
	private int ticksSinceShot;
	
	/**
	 * Trigger pulls since the last reload, with a three-projectile shot counting as one; it is
	 * compared with clipSize and reset to 0 when a reload completes.
	 */
	private int shotsFired;
	
	public double startx;
	public double starty;
	
	public int bomb_count = 20;
	
	/**
	 * ammo is the reserve, currentClip the rounds left to fire, and thisRound the rounds fired
	 * since the last reload, which a completed reload subtracts from ammo.
	 */
	public int ammo = 300;
	public int currentClip = 22;
	public int thisRound = 0;
	
	/**
	 * Centre used by render(); x and y are the top-left corner that move() changes.
	 */
	public double xpos;
	public double ypos;
	
	/**
	 * Once set, each later shoot() call advances reloadStage until the weapon's threshold is
	 * reached.
	 */
	private boolean reloading = false;
	
	/**
	 * Edge latch: cleared when a bomb is dropped and set again only when the right button is up,
	 * so holding the button drops one bomb.
	 */
	private boolean bomb_press = true;
	// facing: 0 = down, 1 = up, 2 = right, 3 = left
	public int sprDir		  = 0;
	/**
	 * sprAni picks the animation frame (0 to 3) within the sprDir row; sprCount counts movement
	 * steps toward the next frame.
	 */
	public int sprAni  	      = 0;
	public int sprCount       = 0;
	
	/**
	 * 0 means no reload sound played yet; it climbs by one per shoot() call during a reload.
	 */
	private int reloadStage = 0;
	
	public ArrayList<Projectile> proj = new ArrayList<Projectile>();
	
	/**
	 * Indexed [sprDir][sprAni], so it needs at least four rows with four frames each.
	 */
	public Sprite[][] spr;
	
	/**
	 * x and y set both the Rectangle corner and the initial xpos and ypos.
	 */
	public Mob(Sprite[][] spr, int x, int y, int width, int height) {
		this.spr = spr;
		this.x	 = x;
		this.y   = y;
		xpos = x;
		ypos = y;
		
		startx = x;
		starty = y;
		
		this.width  = width;
		this.height = height;
	}
	
	public void tick() {
		
		// Stops at the first projectile whose check() returns true, because check() has just
		// removed it from a list; the remaining projectiles are checked on the next tick.
		for(Projectile p : proj) {
			p.tick();
			if(p.check()) {
				break;
			}
		} 
		
		for(Bomb b : bombs) {
			b.tick();
		}
		bombs.removeAll(removeBombs);
		
		for(Explosion e: exp) {
			e.tick();
		}
		exp.removeAll(exp_remove);
		
		
		move();
	}
	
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
		
		// Quad centred on xpos and ypos; width / 2 is integer division, so a width of 15 puts 7
		// pixels on each side.
		glBindTexture(GL_TEXTURE_2D, spr[sprDir][sprAni].texture.texture);
		glBegin(GL_QUADS);
		
		glTexCoord2f(spr[sprDir][sprAni].u, spr[sprDir][sprAni].v);
		glVertex2f(((float)xpos - width / 2) , ((float)ypos - height / 2));
		
		glTexCoord2f(spr[sprDir][sprAni].u2, spr[sprDir][sprAni].v);
		glVertex2f(((float)xpos + width / 2) , ((float)ypos - height / 2));
		
	
		glTexCoord2f(spr[sprDir][sprAni].u2, spr[sprDir][sprAni].v2);
		glVertex2f(((float)xpos + width / 2) , ((float)ypos + height / 2));
		
		glTexCoord2f(spr[sprDir][sprAni].u, spr[sprDir][sprAni].v2);
		glVertex2f(((float)xpos - width / 2) , ((float)ypos + height / 2));
		glEnd();
	}
	
	/**
	 * Called once per tick. ticksSinceShot only climbs until it reaches the weapon's cooldown.
	 */
	public void shoot(Mob m, Weapons type) {
		if(ticksSinceShot < type.coolDown(type)) {
			ticksSinceShot++;
		}
		// Mouse fire needs the left button, the cooldown elapsed, rounds in m's clip and
		// shotsFired below clipSize.
		if(Mouse.isButtonDown(0) && ticksSinceShot >= type.coolDown(type) && m.currentClip > 0 && shotsFired < type.clipSize(type)) {
			// Both points are snapped down to the 16-pixel grid, and mouse Y is flipped because it
			// counts from the bottom; mouse (100, HEIGHT-50) gives (96, 48), shooter (20, 40)
			// gives (16, 32), so dx = 80 and dy = 16.
			double dx = ((Mouse.getX() / 16) * 16)- x / 16 * 16;
			double dy = ((Start.HEIGHT - Mouse.getY()) / 16) * 16 - y / 16 * 16;
			
			// Radians, with y growing downward, so a positive angle points down the screen.
			double dir = (float)Math.atan2(dy, dx);
			
			// Spread of three projectiles at the aim and ±0.3 radians, costing three rounds but
			// only one shotsFired; it needs more than two rounds and no reload in progress.
			if(type.type(type).toLowerCase() == "shotgun" && m.currentClip > 2 && !reloading) {
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir + 0.3));
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir));
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir - 0.3));
				ticksSinceShot = 0;
				if(currentClip >= 3) {
					m.currentClip -= 3;
				} else  {
					m.currentClip = 0;
				}
				m.thisRound += 3;
				shotsFired++;
				if(m instanceof Player) {
					Start.audio.play(Audio.PLAYER_SHOT);
				}
			} else if(type.type(type).toLowerCase() != "shotgun"){
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir));
				ticksSinceShot = 0;
				m.currentClip--;
				m.thisRound++;
				shotsFired++;
				if(m instanceof Player) {
					Start.audio.play(Audio.PLAYER_SHOT);
				}
			}
			System.out.println(type.coolDown(type));
		} 
		
		// Runs when the clip's worth has been fired, the clip is empty or a reload is under way;
		// break reload leaves the block early.
		reload: if(thisRound == type.clipSize(type) || currentClip == 0 || reloading) {
			// While the reserve is below a clip, the reload waits; the rest of shoot() still runs.
			if(ammo < type.clipSize(type)) {
				break reload;
			}
			reloading = true;
			// The sound plays only when reloadStage is 0, so it is heard once per reload.
			if(reloadStage == 0) {
				switch(type) {
					case PISTOL:
						Start.audio.play(Audio.PISTOL_RELOAD);
						break;
					case SMG:
						Start.audio.play(Audio.SMG_RELOAD);
						break;
					case SHOTGUN:
						Start.audio.play(Audio.SHOTGUN_RELOAD);
						break;
				}
				reloadStage++;
			}
			
			// Completion thresholds, in calls: SMG 60, shotgun 90, pistol 180. The clip refills to
			// clipSize and ammo loses only the rounds fired; a pistol reload after 7 rounds takes
			// ammo from 300 to 293.
			if(reloadStage >= 60 && type.type(type).toLowerCase() == "smg") {
				m.currentClip = type.clipSize(type);
				m.ammo -= thisRound;
				m.thisRound = 0;
				this.shotsFired = 0;
				reloadStage = 0;
				reloading = false;
			} else if(reloadStage >= 90 && type.type(type).toLowerCase() == "shotgun") {
				m.currentClip = type.clipSize(type);
				m.ammo -= thisRound;
				m.thisRound = 0;
				this.shotsFired = 0;
				reloadStage = 0;
				reloading = false;
			} else if(reloadStage >= 180 && type.type(type).toLowerCase() == "pistol") {
				m.currentClip = type.clipSize(type);
				m.ammo -= thisRound;
				m.thisRound = 0;
				this.shotsFired = 0;
				reloadStage = 0;
				reloading = false;
			} else {
				reloadStage++;
			}
		}
		
		// Shift fires along the facing direction instead of at the mouse, and is gated on m's
		// reserve ammo instead of the clip.
		if((Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) && ticksSinceShot >= type.coolDown(type) && m.ammo > 0 && shotsFired < type.clipSize(type)){
			double dir = 0;
			// Screen y grows downward, so facing down (0) is π/2, up (1) is 3π/2, right (2) is 0
			// and left (3) is π.
			switch(m.sprDir) {
				case 0:
					dir = Math.PI / 2;
					break;
				case 1:
					dir = (3 * Math.PI) / 2;
					break;
				case 2:
					dir = 0;
					break;
				case 3:
					dir = Math.PI;
					break;
			}
			
			
			if(type.type(type).toLowerCase() == "shotgun" && m.ammo > 2 && !reloading) {
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir + 0.3));
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir));
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir - 0.3));
				ticksSinceShot = 0;
				if(currentClip >= 3) {
					m.currentClip -= 3;
				} else  {
					m.currentClip = 0;
				}
				m.thisRound += 3;
				shotsFired++;
				if(m instanceof Player) {
					Start.audio.play(Audio.PLAYER_SHOT);
				}
			} else if(type.type(type).toLowerCase() != "shotgun"){
				proj.add(new Projectile(Sprite.playerShot, x + 8, y + 8, dir));
				ticksSinceShot = 0;
				m.currentClip--;
				m.thisRound++;
				shotsFired++;
				if(m instanceof Player) {
					Start.audio.play(Audio.PLAYER_SHOT);
				}
			}
			System.out.println(type.coolDown(type));
		} 
		
		// This starts a reload that the countdown above did not take up in this call, as when
		// shift-fire has just spent the clip; the countdown carries it on from the next call.
		if(!reloading && (thisRound == type.clipSize(type) || currentClip == 0)) {
			reloading = true;
			if(reloadStage == 0) {
				switch(type) {
					case PISTOL:
						Start.audio.play(Audio.PISTOL_RELOAD);
						break;
					case SMG:
						Start.audio.play(Audio.SMG_RELOAD);
						break;
					case SHOTGUN:
						Start.audio.play(Audio.SHOTGUN_RELOAD);
						break;
				}
				reloadStage++;
			}
			
			if(reloadStage >= 60 && type.type(type).toLowerCase() == "smg") {
				m.currentClip = type.clipSize(type);
				m.ammo -= thisRound;
				m.thisRound = 0;
				this.shotsFired = 0;
				reloadStage = 0;
				reloading = false;
			} else if(reloadStage >= 90 && type.type(type).toLowerCase() == "shotgun") {
				m.currentClip = type.clipSize(type);
				m.ammo -= thisRound;
				m.thisRound = 0;
				this.shotsFired = 0;
				reloadStage = 0;
				reloading = false;
			} else if(reloadStage >= 180 && type.type(type).toLowerCase() == "pistol") {
				m.currentClip = type.clipSize(type);
				m.ammo -= thisRound;
				m.thisRound = 0;
				this.shotsFired = 0;
				reloadStage = 0;
				reloading = false;
			} else {
				reloadStage++;
			}
		}
		
		// Only raises the flag; the countdown block earlier in this method takes the reload up on
		// the next call.
		if(Keyboard.isKeyDown(Keyboard.KEY_R) && currentClip < type.clipSize(type)) {
			reloading = true;
		}
		
		// Enemies aim at the player's corner with x shifted by 4; the boss fires
		// ProjectileBigEnemy, and other enemies add a random offset in [-0.5, 0.5) radians.
		if(m instanceof Enemy && ticksSinceShot > 5) {
			double dx = World.currentLevel.player.x - x + 4;
			double dy = World.currentLevel.player.y - y;
			double dir = (float)Math.atan2(dy, dx);
			if(m instanceof EnemyBossOne) {
				World.currentLevel.enemyProjectiles.add(new ProjectileBigEnemy(x, y, dir));
			} else {
				World.currentLevel.enemyProjectiles.add(new ProjectileEnemy(x, y, dir + new Random().nextFloat() - 0.5));
			}
			ticksSinceShot = 0;
			Start.audio.volume(Audio.ENEMY_SHOT, 0.125f);
			Start.audio.play(Audio.ENEMY_SHOT);
		}
		
		// Only Player instances drop bombs, at this Mob's corner, while bomb_count lasts.
		if(m instanceof Player && Mouse.isButtonDown(1) && bomb_count > 0 && bomb_press) {
			bombs.add(new Bomb(x, y, 16, 16, m));
			bomb_count--;
			bomb_press = false;
		}
		
		if(!Mouse.isButtonDown(1)) {
			bomb_press = true;
		}
		
	}
	
	public void move() {
		// No movement at all while any part of the rectangle is off-screen. Opposite keys are
		// handled one after another, so holding both can cancel out within one call.
		if(!(x < 0 || y < 0 || y + height  > Start.HEIGHT || x + width > Start.WIDTH)) {
			if(Keyboard.isKeyDown(Keyboard.KEY_W) && y > 0) {
				if(x % 16 != 0) {
					// The tiles just past the leading edge are checked; when x is off the 16-pixel
					// grid the mob spans two columns, so both are tested: x = 20 with width 16
					// checks columns 1 and 2, while x = 32 checks only column 2.
					if(World.currentLevel.backTiles[x / 16][(y - 2) / 16].canPass && World.currentLevel.backTiles[(x + width) / 16][(y - 2) / 16].canPass
					 && World.currentLevel.foreTiles[x / 16][(y - 2) / 16].canPass && World.currentLevel.foreTiles[(x + width) / 16][(y - 2) / 16].canPass) {
						updateSpr();
						sprDir = 1;
						y-=2;
					}
				} else {
					if(World.currentLevel.backTiles[x / 16][(y - 2) / 16].canPass && World.currentLevel.foreTiles[x / 16][(y - 2) / 16].canPass) {
						updateSpr();
						sprDir = 1;
						y-=2;
					}
				}
			}
			if(Keyboard.isKeyDown(Keyboard.KEY_S) && y + height < Start.HEIGHT) {
				if(x % 16 != 0) {
					if(World.currentLevel.backTiles[x / 16][(y + height) / 16].canPass && World.currentLevel.backTiles[(x + width) / 16][(y + height) / 16].canPass
					 && World.currentLevel.foreTiles[x / 16][(y + height) / 16].canPass && World.currentLevel.foreTiles[(x + width) / 16][(y + height) / 16].canPass) {
						updateSpr();
						sprDir = 0;
						y+=2;
					}
				} else {
					if(World.currentLevel.backTiles[x / 16][(y + height) / 16].canPass && World.currentLevel.foreTiles[x / 16][(y + height) / 16].canPass) {
						updateSpr();
						sprDir = 0;
						y+=2;
					}
				}
			}
			if(Keyboard.isKeyDown(Keyboard.KEY_A) && x > 0) {
				if(y % 16 != 0) {
					if(World.currentLevel.backTiles[(x - 2) / 16][y / 16].canPass && World.currentLevel.backTiles[(x - 2) / 16][(y + height) / 16].canPass
					 && World.currentLevel.foreTiles[(x - 2) / 16][y / 16].canPass && World.currentLevel.foreTiles[(x - 2) / 16][(y + height) / 16].canPass) {
						updateSpr();
						sprDir = 3;
						x-=2;
					}
				} else {
					if(World.currentLevel.backTiles[(x - 2) / 16][y / 16].canPass && World.currentLevel.foreTiles[(x - 2) / 16][y / 16].canPass) {
						updateSpr();
						sprDir = 3;
						x-=2;
					}
				}
			}
			if(Keyboard.isKeyDown(Keyboard.KEY_D) && x + width < Start.WIDTH) {
				if(y % 16 != 0) {
					if(World.currentLevel.backTiles[(x + width) / 16][y / 16].canPass && World.currentLevel.backTiles[(x + width) / 16][(y + height) / 16].canPass
					 && World.currentLevel.foreTiles[(x + width) / 16][y / 16].canPass && World.currentLevel.foreTiles[(x + width) / 16][(y + height) / 16].canPass) {
						updateSpr();
						sprDir = 2;
						x+=2;
					}
				} else {
					if(World.currentLevel.backTiles[(x + width) / 16][y / 16].canPass && World.currentLevel.foreTiles[(x + width) / 16][y / 16].canPass) {
						updateSpr();
						sprDir = 2;
						x+=2;
					}
				}
			}
		}
	}
	
	/**
	 * Moves to the next frame every 7 movement steps and wraps after frame 3, so a full cycle
	 * takes 28 steps; moving on two axes calls this twice per tick.
	 */
	public void updateSpr() {
		sprCount++;
		if(sprCount >= 7) {
			sprAni++;
			if(sprAni > 3) {
				sprAni = 0;
			}
			sprCount = 0;
		}
	}
}
