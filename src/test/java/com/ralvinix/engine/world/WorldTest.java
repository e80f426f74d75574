/*
 * Checks level progression, the save file and death against the shipped world. setUp builds a
 * fresh World before each test, since World.levels and World.currentLevel are static and earlier
 * tests change them.
 */
package com.ralvinix.engine.world;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.engine.Game;
import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.world.entity.EnemyBasic;
import com.ralvinix.engine.world.entity.ProjectileEnemy;
import com.ralvinix.engine.world.level.Level;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorldTest {

	@BeforeEach
	void setUp() throws Exception {
		Game.start();
		Game.newWorld();
	}

	/**
	 * Reads the save file trimmed of its line end, so the tests compare only its text.
	 */
	static String save() throws Exception {
		return Files.readString(Path.of("world-data/current.curr")).trim();
	}

	// Job 12: next level and save, and back to the first level and the menu after the last
	@Test
	void exitLoadsNextLevelAndSavesIt() throws Exception {
		Start.gameState = GameState.SINGLE;
		// Space on foreTiles[70][22] of level 1 loads level 2, keeps play going and writes "14" to
		// the save file.
		Game.level(1).foreTiles[70][22].space();
		assertEquals(2, World.currentLevel.id);
		assertEquals("14", save());
		assertEquals(GameState.SINGLE, Start.gameState);

		// The same tile on level 2, the last level, returns to level 1 and the menu.
		World.currentLevel.foreTiles[70][22].space();
		assertEquals(1, World.currentLevel.id);
		assertEquals("a", save());
		assertEquals(GameState.MENU, Start.gameState);
	}

	// Job 13: continue from the saved level
	@Test
	void newWorldLoadsTheSavedLevel() throws Exception {
		// Level 1 is saved again at the end so later tests start from the beginning.
		Start.world.saveLevel(2);
		World world = Game.newWorld();
		assertEquals(2, world.currLevel);
		assertEquals(2, World.currentLevel.id);
		Start.world.saveLevel(1);
	}

	// Job 14: death restarts the level, by an enemy shot or by contact
	@Test
	void deathRebuildsTheLevelFromItsFile() throws Exception {
		// The player is moved and hurt first, so the rebuilt level shows full health of 20 and the
		// start x of 160; assertNotSame shows a new Level replaced the old one.
		Level level = Game.level(1);
		level.player.x = 400;
		level.player.healthBar.takeHP(20);
		new ProjectileEnemy(400, 400, 0).check();
		assertNotSame(level, World.currentLevel);
		assertEquals(20, World.currentLevel.player.healthBar.getHP());
		assertEquals(160, World.currentLevel.player.x);

		level = World.currentLevel;
		// With HP at 0 after takeHP(20), one contact check must be enough to restart the level.
		level.player.healthBar.takeHP(20);
		new EnemyBasic(level.player.x, level.player.y, 16, 16, level).checkPlayer();
		assertNotSame(level, World.currentLevel);
		assertEquals(20, World.currentLevel.player.healthBar.getHP());
	}
}
