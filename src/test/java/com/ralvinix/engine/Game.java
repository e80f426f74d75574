package com.ralvinix.engine;

import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.level.Level;

import java.awt.Robot;
import java.awt.event.InputEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.IntBuffer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import org.lwjgl.opengl.Display;

/**
 * Starts the game once per test run the way Start.run does, on the test thread, which then holds
 * the display context; drives Start's own tick and render, and presses keys and buttons through the
 * virtual display.
 */
public class Game {

	public static Start start;
	/** Whether the title was playing right after the start. */
	public static boolean titlePlayed;
	static Robot robot;

	public static Start start() throws Exception {
		if (start == null) {
			new File("world-data/current.curr").delete();
			start = new Start();
			start.initDisplay();
			start.initGL();
			start.initProg();
			Start.audio.execute();
			Start.audio.play(Audio.TITLE);
			titlePlayed = playing(Audio.TITLE);
			robot = new Robot();
		}
		return start;
	}

	/** A fresh world from the shipped file; World.levels is static, so it is emptied first. */
	public static World newWorld() {
		World.levels.clear();
		Start.world = new World("/worlds/001/world.wrld");
		return Start.world;
	}

	/** Level n read afresh from its file and made current. */
	public static Level level(int n) throws Exception {
		start();
		World.currentLevel = new Level("/worlds/001/" + n + ".lvl", n);
		return World.currentLevel;
	}

	/** One pass of Start's loop body: tick, render, then the display update that reads input. */
	public static void frame() throws Exception {
		call("tick");
		render();
		Display.update();
	}

	/** Start's render alone, for the state the test has set. */
	public static void render() throws Exception {
		call("render");
	}

	static void call(String name) throws Exception {
		Method m = Start.class.getDeclaredMethod(name);
		m.setAccessible(true);
		m.invoke(start);
	}

	static Field runningField() throws Exception {
		Field f = Start.class.getDeclaredField("running");
		f.setAccessible(true);
		return f;
	}

	public static boolean running() throws Exception {
		return runningField().getBoolean(start);
	}

	public static void setRunning(boolean value) throws Exception {
		runningField().setBoolean(start, value);
	}

	static int source(int sound) throws Exception {
		Field f = Audio.class.getDeclaredField("source");
		f.setAccessible(true);
		return ((IntBuffer) f.get(Start.audio)).get(sound);
	}

	public static boolean playing(int sound) throws Exception {
		return AL10.alGetSourcei(source(sound), AL10.AL_SOURCE_STATE) == AL10.AL_PLAYING;
	}

	public static float gain(int sound) throws Exception {
		return AL10.alGetSourcef(source(sound), AL10.AL_GAIN);
	}

	public static boolean soundFreed() throws Exception {
		return !AL10.alIsSource(source(Audio.TITLE));
	}

	/** After a test that freed the sound data, loads it again as Start.run does. */
	public static void reloadSound() {
		AL.destroy();
		Start.audio = new Audio();
		Start.audio.execute();
	}

	/**
	 * Moves the pointer to where the game reads (x, y) with Start.HEIGHT - Mouse.getY(): one row
	 * above that window row, since Mouse.getY() counts from the bottom row as 0.
	 */
	public static void pointAt(int x, int y) throws Exception {
		robot.mouseMove(Display.getX() + x, Display.getY() + y - 1);
		waitFor(() -> Mouse.getX() == x && Start.HEIGHT - Mouse.getY() == y);
	}

	/** Presses the left button over (x, y) for one frame and releases it for another. */
	public static void click(int x, int y) throws Exception {
		pointAt(x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		waitFor(() -> Mouse.isButtonDown(0));
		frame();
		buttonUp(InputEvent.BUTTON1_DOWN_MASK, 0);
		frame();
	}

	/** Presses the left button over (x, y), releases it off there, then points at (x, y) again. */
	public static void pressAndLeave(int x, int y) throws Exception {
		pointAt(x, y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		waitFor(() -> Mouse.isButtonDown(0));
		frame();
		pointAt(x, y - 100);
		frame();
		buttonUp(InputEvent.BUTTON1_DOWN_MASK, 0);
		frame();
		pointAt(x, y);
		frame();
	}

	/** Holds a mouse button (an InputEvent mask) until the game sees LWJGL's button down. */
	public static void buttonDown(int mask, int button) throws Exception {
		pointAt(640, 360);
		robot.mousePress(mask);
		waitFor(() -> Mouse.isButtonDown(button));
	}

	public static void buttonUp(int mask, int button) throws Exception {
		robot.mouseRelease(mask);
		waitFor(() -> !Mouse.isButtonDown(button));
	}

	/** Turns the wheel and reads the input as Display.update does, without taking the delta. */
	public static void wheel(int notches) throws Exception {
		robot.mouseWheel(notches);
		Thread.sleep(100);
		Display.processMessages();
		Mouse.poll();
	}

	/** Holds an AWT key until the game sees the LWJGL key down. */
	public static void keyDown(int awtKey, int lwjglKey) throws Exception {
		pointAt(640, 360);
		robot.keyPress(awtKey);
		waitFor(() -> Keyboard.isKeyDown(lwjglKey));
	}

	public static void keyUp(int awtKey, int lwjglKey) throws Exception {
		robot.keyRelease(awtKey);
		waitFor(() -> !Keyboard.isKeyDown(lwjglKey));
	}

	interface Check {
		boolean holds();
	}

	static void waitFor(Check check) throws Exception {
		for (int i = 0; i < 200 && !check.holds(); i++) {
			Thread.sleep(10);
			Display.processMessages();
			Mouse.poll();
			Keyboard.poll();
		}
		if (!check.holds())
			throw new AssertionError("the game did not see the input");
	}
}
