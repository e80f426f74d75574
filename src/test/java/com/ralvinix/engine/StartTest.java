/*
 * Drives the running game through Game's helpers to check start-up, the start, help and pause
 * menus, closing, sound levels and the font sheet. setUp starts the game once per run and puts the
 * static Start.gameState back to MENU before each test, because the tests leave it changed. Tests
 * that free the sound by exiting or stopping reload it at the end, so later tests still find audio
 * sources.
 */
package com.ralvinix.engine;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Glyph;
import com.ralvinix.engine.menu.buttons.ButtonMute;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.sound.SoundLevels;
import com.ralvinix.engine.world.World;

import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;

class StartTest {

	@BeforeEach
	void setUp() throws Exception {
		// Game.start builds the game only on its first call, so every test shares one window, GL
		// context and audio.
		Game.start();
		Start.gameState = GameState.MENU;
	}

	// Job 1: start the game
	@Test
	void startOpensWindowLoadsWorldAndPlaysTitle() throws Exception {
		assertEquals("Blacksite", Display.getTitle());
		assertEquals(2, World.levels.size());
		// titlePlayed was read just after the title was started, so it records start-up, not the
		// present state.
		assertTrue(Game.titlePlayed);
		Game.frame();
		assertEquals(GameState.MENU, Start.gameState);
	}

	// Job 2: start menu (Start, Help, Sound, Exit)
	@Test
	void startMenuButtons() throws Exception {
		// The start menu buttons sit at x 640, 40 pixels apart from y 216: Start, Help, Sound,
		// Exit; each click presses for one frame and releases for the next.
		Game.click(640, 216);
		assertEquals(GameState.SINGLE, Start.gameState);
		Start.gameState = GameState.MENU;
		Game.click(640, 256);
		assertEquals(GameState.HELP, Start.gameState);

		Start.gameState = GameState.MENU;
		// MEDIUM is set so one click steps the level to HIGH, which gives the title a gain of
		// 0.75; it is set back so later tests start from the same level.
		ButtonMute.level = SoundLevels.MEDIUM;
		Game.click(640, 296);
		assertEquals(SoundLevels.HIGH, ButtonMute.level);
		assertEquals(0.75f, Game.gain(Audio.TITLE));
		ButtonMute.level = SoundLevels.MEDIUM;

		// running is set true first, so its turning false shows that a tick of the click's frames
		// stopped the loop after Exit set EXIT.
		Game.setRunning(true);
		Game.click(640, 336);
		assertEquals(GameState.EXIT, Start.gameState);
		assertFalse(Game.running());
		// Exiting freed the sound data, so it is loaded again for the tests that follow.
		Game.reloadSound();
	}

	// Job 3: help screen (Main Menu, Start, Reset. Forever)
	@Test
	void helpScreenButtons() throws Exception {
		Start.gameState = GameState.HELP;
		// On the help screen Main Menu is at x 320, Reset at 640 and Start at 960, all at y 700.
		Game.click(320, 700);
		assertEquals(GameState.MENU, Start.gameState);
		Start.gameState = GameState.HELP;
		Game.click(960, 700);
		assertEquals(GameState.SINGLE, Start.gameState);

		// Saving level 2 and making it current gives Reset something to undo.
		Start.world.saveLevel(2);
		Game.level(2);
		Start.gameState = GameState.HELP;
		// A press released away from Reset must not trigger it: the state and level stay.
		Game.pressAndLeave(640, 700);
		assertEquals(GameState.HELP, Start.gameState);
		assertEquals(2, World.currentLevel.id);
		Game.click(640, 700);
		assertEquals(GameState.MENU, Start.gameState);
		assertEquals(1, World.currentLevel.id);
		// The save file then reads the same as after the last level is finished.
		assertEquals("a", Files.readString(Path.of("world-data/current.curr")).trim());
	}

	// Job 15: pause menu (Escape, Resume, Save & Exit)
	@Test
	void escapePausesAndPauseMenuButtons() throws Exception {
		Game.level(1);
		Start.gameState = GameState.SINGLE;
		// Escape is held through one frame so Start's tick sees it; in the pause menu Resume is at
		// y 216 and Save & Exit at y 296, both at x 635.
		Game.keyDown(KeyEvent.VK_ESCAPE, Keyboard.KEY_ESCAPE);
		Game.frame();
		Game.keyUp(KeyEvent.VK_ESCAPE, Keyboard.KEY_ESCAPE);
		assertEquals(GameState.IGMENU, Start.gameState);
		Game.click(635, 216);
		assertEquals(GameState.SINGLE, Start.gameState);
		Start.gameState = GameState.IGMENU;
		Game.click(635, 296);
		assertEquals(GameState.MENU, Start.gameState);
	}

	// Job 16: close, which calls stop()
	@Test
	void closingStopsTheLoopAndFreesSound() throws Exception {
		Game.setRunning(true);
		Game.start.stop();
		assertFalse(Game.running());
		assertTrue(Game.soundFreed());
		Game.reloadSound();
	}

	@Test
	void soundLevelsHoldWhileTheButtonReappliesThemEveryTick() throws Exception {
		// The pointer goes to (10, 700), away from the menu buttons, so tick only reapplies the
		// level and counts no click.
		Game.pointAt(10, 700);
		// Index 2 is the Sound button clicked at y 296 above; each level is ticked twice to show
		// it holds when reapplied.
		ButtonMute button = (ButtonMute) Game.start.startM.buttons.get(2);
		ButtonMute.level = SoundLevels.OFF;
		button.tick();
		button.tick();
		assertFalse(Start.audio.canPlay);
		assertFalse(Game.playing(Audio.TITLE));
		ButtonMute.level = SoundLevels.LOW;
		button.tick();
		button.tick();
		assertTrue(Start.audio.canPlay);
		assertTrue(Game.playing(Audio.TITLE));
		// At LOW the title's gain is 0.25 and the enemy shot's an eighth of that, 0.03125.
		assertEquals(0.25f, Game.gain(Audio.TITLE));
		assertEquals(0.25f / 8, Game.gain(Audio.ENEMY_SHOT));
		ButtonMute.level = SoundLevels.MEDIUM;
	}

	@Test
	void fontLoadReadsEveryGlyphOfTheShippedFont() {
		// The shipped sheet holds 95 glyphs; 'A' at (6, 20) on a 96 by 60 sheet gives u = 6/96 =
		// 0.0625, u2 = 12/96 = 0.125, v = 20/60 and v2 = 30/60.
		assertEquals(95, Font.glyphs.size());
		Glyph a = Font.glyphs.stream().filter(g -> g.id == 'A').findFirst().get();
		assertEquals(6, a.x);
		assertEquals(20, a.y);
		assertEquals(6 / 96f, a.u);
		assertEquals(12 / 96f, a.u2);
		assertEquals(20 / 60f, a.v);
		assertEquals(30 / 60f, a.v2);
		// Text with a tab must render without throwing.
		assertDoesNotThrow(() -> Font.render("Level:\t1", 0, 0, 1));
	}
}
