/*
 * Screen that draws a textured 640x360 panel at (320,180) with a door button, and returns to
 * single play when Escape is pressed and let go.
 */
package com.ralvinix.engine.menu;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Texture;
import com.ralvinix.engine.menu.buttons.Button;
import com.ralvinix.engine.menu.buttons.ButtonDoor;

import org.lwjgl.input.Keyboard;

import static org.lwjgl.opengl.GL11.*;

public class MenuPC1 extends Menu {
	
	public boolean allowExit = false;
	
	public MenuPC1() {
		super(320, 180, 640, 360);
		buttons.add(new ButtonDoor(328,196));
	}
	
	@Override
	public void render() {
		
		glBindTexture(GL_TEXTURE_2D, Texture.pc.texture);
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0); glVertex2f(XPos, YPos);
		glTexCoord2f(1, 0); glVertex2f(XPos + Width, YPos);
		glTexCoord2f(1, 1); glVertex2f(XPos + Width, YPos + Height);
		glTexCoord2f(0, 1); glVertex2f(XPos, YPos + Height);
		glEnd();
		
		for(Button b : buttons) b.render();
	}
	
	@Override
	public void tick() {
		
		// The switch happens on release, not on press: a held Escape only arms allowExit, and the
		// first tick with the key up changes state and disarms it.
		if(Keyboard.isKeyDown(Keyboard.KEY_ESCAPE)) allowExit = true;
		
		if(!Keyboard.isKeyDown(Keyboard.KEY_ESCAPE) && allowExit) {
			Start.gameState = GameState.SINGLE;
			allowExit = false;
		}
		
		for(Button b: buttons) b.tick();
	}
	
	
}
