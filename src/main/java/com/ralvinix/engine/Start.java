/*
 * Boots the game: main sets the native library path and starts a game thread, whose run opens the
 * window, sets a top-left-origin orthographic view, builds menus, world, font and audio, then
 * loops at 60 frames per second. Each frame, tick and then render switch on the static gameState,
 * so code that assigns it redirects both calls. Textures and the font need a live GL context,
 * which is why initDisplay, initGL and initProg run in that order.
 */
package com.ralvinix.engine;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Icon;
import com.ralvinix.engine.graphics.Texture;
import com.ralvinix.engine.menu.MenuGame;
import com.ralvinix.engine.menu.MenuPC1;
import com.ralvinix.engine.menu.MenuStart;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.level.LevelHelp;

import java.io.File;
import java.nio.ByteBuffer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Start implements Runnable
{

	public static final int WIDTH = 1280;
	public static final int HEIGHT = 720;
	public static final int FPS = 60;

	public static boolean enableMouse = true;

	public static GameState gameState = GameState.MENU;

	public static World world;
	public static LevelHelp levelHelp;
	public static Audio audio;
	public static Texture texture;
	public MenuStart startM;
	public MenuGame gameM;
	public MenuPC1 pcM;
	public Font font;
	private boolean running = false;

	public static void main(String[] args)
	{

		// Must be set before LWJGL first loads its natives, which happens later on the game
		// thread; the relative path resolves against the working directory.
		System.setProperty("org.lwjgl.librarypath", new File("natives")
				.getAbsolutePath());

		Start start = new Start();

		start.start();

	}

	public void start()
	{
		// Set before the thread starts, so Thread.start guarantees the new thread sees true on its
		// first loop check.
		running = true;
		new Thread(this).start();
	}

	public void stop()
	{
		running = false;
		// Only clears the loop flag; the loop finishes the current frame and then destroys the
		// display and audio.
		audio.killALData();
	}

	public void initGL()
	{
		// White Background
		GL11.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		// Initialize Projection Matrix
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		// Create Ortho Menu 0,0 is the top left
		GL11.glOrtho(0, WIDTH, HEIGHT, 0, -1, 1);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glEnable(GL11.GL_BLEND);
		// Standard alpha blending, so texels that Texture gives alpha 0 draw as transparent.
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

	}

	public void initProg()
	{
		audio = new Audio();
		startM = new MenuStart(0, 0, WIDTH, HEIGHT);
		gameM = new MenuGame();
		pcM = new MenuPC1();
		world = new World("/worlds/001/world.wrld");
		texture = new Texture();
		levelHelp = new LevelHelp();
		Font.load("/sheets/black.fnt");
	}

	public void initDisplay()
	{
		try
		{
			Display.setDisplayMode(new DisplayMode(WIDTH, HEIGHT));
			Display.setTitle("Blacksite");
			Display.setIcon(new ByteBuffer[]
				{new Icon().loadIcon("/menu/Logo16.png"),
						new Icon().loadIcon("/menu/Logo32.png")});
			Display.setResizable(false);
			Display.create();
			Mouse.setGrabbed(false);
			Mouse.create();
			Keyboard.create();
		}
		catch (Exception e)
		{
			// The unchecked wrapper ends the game thread, since run does not catch it.
			throw new RuntimeException(e);
		}
	}

	public void run()
	{
		initDisplay();
		initGL();
		initProg();
		audio.execute();
		audio.play(Audio.TITLE);

		while (running)
		{

			// After a close request the rest of this frame still ticks and renders once before the
			// loop condition is rechecked.
			if (Display.isCloseRequested())
			{
				stop();
			}
			tick();
			render();
			Display.sync(FPS);
			Display.update();
		}
		// Display.destroy also destroys the mouse and keyboard.
		Display.destroy();
		audio.destroy();
	}

	private void render()
	{
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
		// Call render for the Game
		switch (gameState)
		{
			case MENU :
				startM.render();
				break;

			case SINGLE :
				world.render();
				break;

			case HELP :
				levelHelp.render();
				break;

			case IGMENU :
				world.render();
				gameM.render();
				break;

			case PC :
				world.render();
				pcM.render();
				break;

			case EXIT :
				audio.stop(Audio.TITLE);
				break;
		}
	}

	private void tick()
	{
		// Switching before the switch below means the in-game menu already ticks in the same frame
		// Escape is seen.
		if (Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)
				&& gameState == GameState.SINGLE)
			gameState = GameState.IGMENU;
		// Call tick for the Game
		switch (gameState)
		{
			case MENU :
				startM.tick();
				break;

			case SINGLE :
				world.tick();
				break;

			case HELP :
				levelHelp.tick();
				break;

			case IGMENU :
				gameM.tick();
				break;

			case PC :
				pcM.tick();
				break;

			case EXIT :
				// Runs before render in the same frame, so render's EXIT case still stops the
				// title track once before the loop ends.
				stop();
				break;
		}
	}

}
