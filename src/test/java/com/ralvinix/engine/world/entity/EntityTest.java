/*
 * Drives a Player and enemies tick by tick on freshly read levels, with real mouse and key presses
 * from Game, to check shooting, reloading, weapon changes, bombs, spawning, movement and damage.
 * Player.tick is called directly rather than through frames, so input is read from LWJGL's state
 * while the test holds a button or key. Held buttons are released in finally blocks so a failed
 * assertion does not leave them down for later tests.
 */
package com.ralvinix.engine.world.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.engine.Game;
import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.gui.GuiPlayerStats;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.level.Level;
import com.ralvinix.engine.world.level.tile.Tile;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class EntityTest {

	static void tick(Player p, int times) {
		for (int i = 0; i < times; i++)
			p.tick();
	}

	/**
	 * Ticks the spawner tile until the level holds an enemy, at most 100000 times, then takes the
	 * enemy out of the list so the test decides whether it stays; remove(0) fails if none spawned.
	 */
	static Enemy spawn(Level level, int x, int y) {
		for (int i = 0; i < 100000 && level.enemy.isEmpty(); i++)
			level.foreTiles[x][y].tick();
		return level.enemy.remove(0);
	}

	// Job 5: shoot and reload
	@Test
	void pistolAndShotgunFireThenReloadRefillsTheClip() throws Exception {
		Player p = Game.level(1).player;
		Game.buttonDown(InputEvent.BUTTON1_DOWN_MASK, 0);
		try {
			// currentClip is the weapon's clip less thisRound, as the asserts show: twenty ticks
			// with the left button give one pistol shot, 22 less 1 is 21.
			tick(p, 20);
			assertEquals(1, p.proj.size());
			assertEquals(21, p.currentClip);
			assertTrue(Game.playing(Audio.PLAYER_SHOT));
			// Switched to the shotgun mid-hold, ten more ticks bring the shots and thisRound to 4.
			p.weapon = Weapons.SHOTGUN;
			tick(p, 10);
			assertEquals(4, p.proj.size());
			assertEquals(4, p.thisRound);
		} finally {
			Game.buttonUp(InputEvent.BUTTON1_DOWN_MASK, 0);
		}
		// R is held for one tick; after that tick and 89 more the clip still reads 24 - 4 = 20,
		// and one tick later it is full at 24 while the reserve drops to 296.
		Game.keyDown(KeyEvent.VK_R, Keyboard.KEY_R);
		tick(p, 1);
		Game.keyUp(KeyEvent.VK_R, Keyboard.KEY_R);
		tick(p, 1);
		assertTrue(Game.playing(Audio.SHOTGUN_RELOAD));
		tick(p, 88);
		assertEquals(20, p.currentClip);
		tick(p, 1);
		assertEquals(24, p.currentClip);
		assertEquals(296, p.ammo);
		assertEquals(0, p.thisRound);
	}

	@Test
	void noReloadWhileTheReserveIsBelowAClipButBombsStillDrop() throws Exception {
		// A reserve of 10 is below a clip, so with the pistol clip spent (thisRound 22) 100 ticks
		// bring no reload; the right button still drops a bomb.
		Player p = Game.level(1).player;
		p.ammo = 10;
		p.thisRound = 22;
		tick(p, 100);
		assertEquals(0, p.currentClip);
		assertEquals(10, p.ammo);
		Game.buttonDown(InputEvent.BUTTON3_DOWN_MASK, 1);
		tick(p, 1);
		Game.buttonUp(InputEvent.BUTTON3_DOWN_MASK, 1);
		assertEquals(1, p.bombs.size());
	}

	// Job 6: change weapon with the keys and the wheel; the HUD's clip follows
	@Test
	void keysAndWheelChangeWeapon() throws Exception {
		Player p = Game.level(1).player;
		// Keys 2, 3 and 1, each held for one tick, pick SMG, shotgun and pistol in turn.
		int[][] keys = {{KeyEvent.VK_2, Keyboard.KEY_2}, {KeyEvent.VK_3, Keyboard.KEY_3}, {KeyEvent.VK_1, Keyboard.KEY_1}};
		Weapons[] chosen = {Weapons.SMG, Weapons.SHOTGUN, Weapons.PISTOL};
		for (int i = 0; i < 3; i++) {
			Game.keyDown(keys[i][0], keys[i][1]);
			tick(p, 1);
			Game.keyUp(keys[i][0], keys[i][1]);
			assertEquals(chosen[i], p.weapon);
		}
		// One wheel notch from the pistol selects the SMG.
		Game.wheel(1);
		tick(p, 1);
		assertEquals(Weapons.SMG, p.weapon);

		// stats.tick sets currentClip from the SMG's clip of 30: 30 - 5 = 25, and it stops at 0
		// when thisRound 40 passes the clip.
		p.thisRound = 5;
		p.stats.tick();
		assertEquals(25, p.currentClip);
		p.thisRound = 40;
		p.stats.tick();
		assertEquals(0, p.currentClip);
	}

	// Job 7: bombs
	@Test
	void bombExplodesAfterItsFuseKillingEnemiesAndHurtingThePlayer() throws Exception {
		Level level = Game.level(1);
		Player p = level.player;
		// The right button drops one bomb and leaves 19 in the count.
		Game.buttonDown(InputEvent.BUTTON3_DOWN_MASK, 1);
		tick(p, 1);
		Game.buttonUp(InputEvent.BUTTON3_DOWN_MASK, 1);
		assertEquals(1, p.bombs.size());
		assertEquals(19, p.bomb_count);
		// Enemies 32 and 320 pixels away show the blast's reach: after 178 ticks both have 5 HP,
		// and the 179th explodes the bomb, killing the near one only and hurting the player.
		Enemy near = new EnemyBasic(p.x + 32, p.y, 16, 16, level);
		Enemy far = new EnemyBasic(p.x + 320, p.y, 16, 16, level);
		level.enemy.add(near);
		level.enemy.add(far);
		tick(p, 178);
		assertEquals(5, near.healthGui.getHP());
		tick(p, 1);
		assertEquals(0, near.healthGui.getHP());
		assertEquals(5, far.healthGui.getHP());
		assertTrue(p.healthBar.getHP() < 20);
		assertTrue(Game.playing(Audio.EXPLOSION));
		assertEquals(1, p.exp.size());
		// A render in SINGLE must draw the explosion; 17 more ticks empty both the bomb and
		// explosion lists.
		Start.gameState = GameState.SINGLE;
		Game.render();
		tick(p, 17);
		assertTrue(p.bombs.isEmpty());
		assertTrue(p.exp.isEmpty());
	}

	// Job 8: enemies
	@Test
	void enemiesSpawnWalkAndDieFromShots() throws Exception {
		Level level = Game.level(1);
		// Spawner (40, 34) on level 1 gives an EnemySpeed and (30, 22) on level 2 an EnemyBossOne,
		// which is added and rendered to check it draws.
		assertTrue(spawn(level, 40, 34) instanceof EnemySpeed);
		Enemy boss = spawn(Game.level(2), 30, 22);
		assertTrue(boss instanceof EnemyBossOne);
		World.currentLevel.enemy.add(boss);
		Start.gameState = GameState.SINGLE;
		Game.render();
		level = Game.level(1);
		Enemy e = spawn(level, 40, 10);
		assertTrue(e instanceof EnemyBasic);
		level.enemy.add(e);
		int x = e.x, y = e.y;
		// Ticks up to 5000 times until the enemy moves; x * 10000 + y folds both coordinates into
		// one number so the assert fails only if neither changed.
		for (int i = 0; i < 5000 && e.x == x && e.y == y; i++)
			e.tick();
		assertNotEquals(x * 10000 + y, e.x * 10000 + e.y);

		// A shot at the enemy's own position costs one HP, 5 to 4, and is queued for removal.
		Projectile shot = new Projectile(Sprite.playerShot, e.x, e.y, 0);
		level.player.proj.add(shot);
		e.checkShots();
		assertEquals(4, e.healthGui.getHP());
		assertTrue(level.removeProjectiles.contains(shot));

		// With the last 4 HP taken, one level tick removes the enemy and adds one to the private
		// kills field.
		e.healthGui.takeHP(4);
		level.tick();
		assertFalse(level.enemy.contains(e));
		Field kills = GuiPlayerStats.class.getDeclaredField("kills");
		kills.setAccessible(true);
		assertEquals(1, kills.getInt(level.player.stats));
	}

	@Test
	void enemiesShootOnlyWhenThePlayerIsNearAndHurtOnContact() throws Exception {
		Level level = Game.level(2);
		// With the player far away ten ticks bring no shot; with the player at x 400 the boss
		// fires a big shot, and holding the right button leaves the boss's bomb list empty.
		Enemy boss = new EnemyBossOne(488, 360);
		for (int i = 0; i < 10; i++)
			boss.tick();
		assertTrue(level.enemyProjectiles.isEmpty());
		level.player.x = 400;
		Game.buttonDown(InputEvent.BUTTON3_DOWN_MASK, 1);
		try {
			for (int i = 0; i < 10; i++)
				boss.tick();
		} finally {
			Game.buttonUp(InputEvent.BUTTON3_DOWN_MASK, 1);
		}
		assertTrue(level.enemyProjectiles.get(0) instanceof ProjectileBigEnemy);
		assertTrue(boss.bombs.isEmpty());

		// Shots are centred on x,y: one whose box ends left of the player misses it, and a big
		// shot stops in the wall that it is drawn in, not in the one beside it.
		level.enemyProjectiles.add(new ProjectileEnemy(level.player.x - 6, level.player.y + 8, 0));
		level.player.checkShots();
		assertEquals(20, level.player.healthBar.getHP());
		// open.x is 8 + 20 * 16 = 328, so open.x + 16 = 344 is the centre of column 21, whose tile
		// has been made impassable.
		Tile open = level.backTiles[20][20];
		level.backTiles[21][21].canPass = false;
		assertFalse(new ProjectileBigEnemy(open.x, open.y, 0).check());
		assertTrue(new ProjectileBigEnemy(open.x + 16, open.y + 16, 0).check());

		// Fifteen contact checks with an enemy on the player cost only one HP, 20 to 19.
		Enemy e = new EnemyBasic(level.player.x, level.player.y, 16, 16, level);
		for (int i = 0; i < 15; i++)
			e.checkPlayer();
		assertEquals(19, level.player.healthBar.getHP());
	}
}
