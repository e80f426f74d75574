/*
 * Checks movement, pick-ups, doors, the lever, the computer panel and path finding on levels read
 * fresh from their files. Each test calls Game.level, which replaces World.currentLevel, so tile
 * changes do not carry over to the next test.
 */
package com.ralvinix.engine.world.level;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.engine.Game;
import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.entity.EnemyBasic;
import com.ralvinix.engine.world.entity.Player;
import com.ralvinix.engine.world.level.tile.Tile;
import com.ralvinix.engine.world.level.tile.TileDoor;
import com.ralvinix.engine.world.level.tile.TileSandWall;

import java.awt.event.KeyEvent;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class LevelTest {

	/**
	 * Puts the player at (x, y), makes one move with D held and returns how far it went right.
	 */
	static int stepRight(Player p, int x, int y) {
		p.x = x;
		p.y = y;
		p.move();
		return p.x - x;
	}

	// Job 4: move, stopped by walls, doors, the lever and the computer
	@Test
	void playerWalksTwoPixelsUntilSomethingSolid() throws Exception {
		Player p = Game.level(1).player;
		Game.keyDown(KeyEvent.VK_D, Keyboard.KEY_D);
		try {
			// From x 160 on row 22 (y 352 = 22 * 16) one move goes 2 pixels; at columns 78 and 59
			// of that row and at the two other spots the player cannot move.
			assertEquals(2, stepRight(p, 160, 352));
			assertEquals(0, stepRight(p, 78 * 16, 352));
			assertEquals(0, stepRight(p, 59 * 16, 352));
			assertEquals(0, stepRight(p, 19 * 16, 5 * 16));
			assertEquals(0, stepRight(p, 19 * 16, 40 * 16));
			// A sand wall put into backTiles[11][22], centred at 8 + 11 * 16 = 184 and 8 + 22 * 16
			// = 360, blocks the step from 160 that moved 2 pixels before.
			World.currentLevel.backTiles[11][22] = new TileSandWall(8 + 11 * 16, 8 + 22 * 16, 16, 16);
			assertEquals(0, stepRight(p, 160, 352));
		} finally {
			Game.keyUp(KeyEvent.VK_D, Keyboard.KEY_D);
		}
	}

	// Job 9: pick-ups
	@Test
	void ammoAndFirstAidRefillEverySixtyTicks() throws Exception {
		Level level = Game.level(1);
		Player p = level.player;
		// The player stands on the ammo tile; 60 ticks give one refill, so 100 becomes 130 and 300
		// stays 300.
		Tile ammo = level.foreTiles[15][10];
		p.x = ammo.x;
		p.y = ammo.y;
		int[][] refills = {{100, 130}, {290, 291}, {300, 300}};
		for (int[] r : refills) {
			p.ammo = r[0];
			for (int i = 0; i < 60; i++)
				ammo.tick();
			assertEquals(r[1], p.ammo);
		}

		// First aid does nothing while the player is elsewhere, leaving HP at 10; on the tile 60
		// ticks heal one HP, and addHP(15) from 11 stops at 20.
		Tile aid = level.foreTiles[15][34];
		p.healthBar.takeHP(10);
		for (int i = 0; i < 60; i++)
			aid.tick();
		assertEquals(10, p.healthBar.getHP());
		p.x = aid.x;
		p.y = aid.y;
		for (int i = 0; i < 60; i++)
			aid.tick();
		assertEquals(11, p.healthBar.getHP());
		p.healthBar.addHP(15);
		assertEquals(20, p.healthBar.getHP());
	}

	// Job 10: doors and lever
	@Test
	void leverTogglesDoorsAndKillingEveryEnemyOpensThem() throws Exception {
		Level level = Game.level(1);
		// Space on the lever opens the doors; after 4 ticks the door shows spr[1] and plays its
		// sound but is still impassable, and 20 more leave it blank and passable.
		Tile lever = level.foreTiles[20][5];
		TileDoor door = (TileDoor) level.foreTiles[60][22];
		lever.space();
		assertTrue(level.isDoorOpen);
		for (int i = 0; i < 4; i++)
			door.tick();
		assertSame(door.spr[1], door.texture);
		assertTrue(Game.playing(Audio.DOOR));
		assertFalse(door.canPass);
		for (int i = 0; i < 20; i++)
			door.tick();
		assertSame(Sprite.blank, door.texture);
		assertTrue(door.canPass);

		// Pressing the lever again closes the doors, and 4 ticks make the door impassable.
		lever.space();
		assertFalse(level.isDoorOpen);
		for (int i = 0; i < 4; i++)
			door.tick();
		assertFalse(door.canPass);

		// With an enemy alive a level tick leaves the doors shut; once none are left the next tick
		// opens them.
		level.enemy.add(new EnemyBasic(200, 200, 16, 16, level));
		level.tick();
		assertFalse(level.isDoorOpen);
		level.enemy.clear();
		level.tick();
		assertTrue(level.isDoorOpen);
	}

	// Job 11: computer terminal
	@Test
	void computerOpensPanelWhoseButtonSwitchesDoors() throws Exception {
		Level level = Game.level(1);
		Start.gameState = GameState.SINGLE;
		// Space on foreTiles[20][40] switches to PC; the panel button at (488, 212) opens the
		// doors, and Escape held through one frame, then one more frame, returns to play.
		level.foreTiles[20][40].space();
		assertEquals(GameState.PC, Start.gameState);
		Game.click(488, 212);
		assertTrue(level.isDoorOpen);
		Game.keyDown(KeyEvent.VK_ESCAPE, Keyboard.KEY_ESCAPE);
		Game.frame();
		Game.keyUp(KeyEvent.VK_ESCAPE, Keyboard.KEY_ESCAPE);
		Game.frame();
		assertEquals(GameState.SINGLE, Start.gameState);
	}

	@Test
	void findPathGoesRoundAWallAndFindsNoWayIntoAClosedRoom() throws Exception {
		Level level = Game.level(1);
		// The two tiles are only two columns apart, yet the path has 25 nodes, so it goes round;
		// it lists the goal first and the start last.
		Tile from = level.backTiles[59][10], to = level.backTiles[61][10];
		List<Node> path = level.findPath(from, to);
		assertSame(to, path.get(0).tile);
		assertSame(from, path.get(path.size() - 1).tile);
		assertEquals(25, path.size());
		// Costs add up along the way, so a long way round is the shortest one too: 59 steps.
		assertEquals(60, level.findPath(level.backTiles[26][24], level.backTiles[63][2]).size());
		// Each step moves 16 pixels to a passable tile, so the path has no diagonal steps.
		for (int i = 1; i < path.size(); i++) {
			Tile a = path.get(i - 1).tile, b = path.get(i).tile;
			assertTrue(b.canPass);
			assertEquals(16, Math.abs(a.x - b.x) + Math.abs(a.y - b.y));
		}

		// The eight tiles around [30][30] (columns and rows 29 to 31, skipping the middle at i =
		// 4) are closed, so no path leaves it and findPath returns null.
		for (int i = 0; i < 9; i++)
			if (i != 4)
				level.backTiles[29 + i % 3][29 + i / 3].canPass = false;
		assertNull(level.findPath(level.backTiles[30][30], level.backTiles[10][10]));
	}
}
