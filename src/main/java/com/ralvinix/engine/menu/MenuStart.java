/*
 * Start screen that draws a full-area background, a title image, a logo in the bottom-right corner
 * and a text line, then four stacked buttons that it draws and ticks in list order.
 */
package com.ralvinix.engine.menu;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Texture;
import com.ralvinix.engine.menu.buttons.Button;
import com.ralvinix.engine.menu.buttons.ButtonExit;
import com.ralvinix.engine.menu.buttons.ButtonHelp;
import com.ralvinix.engine.menu.buttons.ButtonMute;
import com.ralvinix.engine.menu.buttons.ButtonSingle;

import static org.lwjgl.opengl.GL11.*;

public class MenuStart extends Menu {
	
	public Texture selectedTexture = Texture.menu_start;
	
	public MenuStart(int XPos, int YPos, int Width, int Height) {
		super(XPos, YPos, Width, Height);
		// Buttons are 320 wide, centred on Width / 2 and spaced 40 pixels apart from y 200; for a
		// Width of 1280 each starts at x 480.
		buttons.add(new ButtonSingle(Width / 2 - 160, 200, 320, 32));
		buttons.add(new ButtonHelp(Width / 2 - 160, 240, 320, 32));
		buttons.add(new ButtonMute(Width / 2 - 160, 280, 320, 32));
		buttons.add(new ButtonExit(Width / 2 - 160, 320, 320, 32));
	}
	
	@Override
	public void render() {
		
		glBindTexture(GL_TEXTURE_2D, selectedTexture.texture);
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0); glVertex2f(XPos, YPos);
		glTexCoord2f(1, 0); glVertex2f(XPos + Width, YPos);
		glTexCoord2f(1, 1); glVertex2f(XPos + Width, YPos + Height);
		glTexCoord2f(0, 1); glVertex2f(XPos, YPos + Height);
		glEnd();
		
		// The title quad is 320x180 and centred like the buttons; its corners, and the logo's,
		// ignore XPos and YPos.
		glBindTexture(GL_TEXTURE_2D, Texture.game_title.texture);
		glBegin(GL_QUADS);
		glTexCoord2f(0, 0); glVertex2f(Width / 2 - 160, 10);
		glTexCoord2f(1, 0); glVertex2f(Width / 2 + 160, 10);
		glTexCoord2f(1, 1); glVertex2f(Width / 2 + 160, 190);
		glTexCoord2f(0, 1); glVertex2f(Width / 2 - 160, 190);
		glEnd();
		
		glBindTexture(GL_TEXTURE_2D, Texture.newLeafLogo.texture);
		glBegin(GL_QUADS);
		// The logo is 214x66, with its bottom-right corner at (Width, Height).
		glTexCoord2f(0, 0); glVertex2f(Width - 214, Height - 66);
		glTexCoord2f(1, 0); glVertex2f(Width, Height - 66);
		glTexCoord2f(1, 1); glVertex2f(Width, Height);
		glTexCoord2f(0, 1); glVertex2f(Width - 214, Height);
		glEnd();
		
		String text = "~ Copyright Acme Works 2013 - 2014";
		int xText = 0;
		// The text sits at a fixed y of 703 at scale 2, whatever Height is.
		int yText = 703;
		Font.render(text, xText, yText, 2f);
		
		for(Button b : buttons) b.render();
	}
	
	@Override
	public void tick() {
		for(Button b: buttons) b.tick();
	}
}
