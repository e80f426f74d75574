/*
 * Clickable rectangle: tick swaps the sprite between two hover states, and subclasses call
 * checkMouse and checkLButton from their own tick to act on clicks, while render draws whichever
 * sprite tick last chose.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.sound.Audio;

import org.lwjgl.input.Mouse;

import static org.lwjgl.opengl.GL11.*;

public class Button {
	
	public String text = null;
	
	protected int XPos, YPos;
	protected int Width, Height;
	
	protected Sprite sprite;
	
	public Button(String text, int PosX, int PosY, int Width, int Height) {
		
		this.text = text;
		
		this.XPos = PosX;
		this.YPos = PosY;
		this.Width = Width;
		this.Height = Height;
		this.sprite = Sprite.button2;
	}
	
	public void render() {
		
			glBindTexture(GL_TEXTURE_2D, this.sprite.texture.texture);
			glBegin(GL_QUADS);
			glTexCoord2f(this.sprite.u, this.sprite.v); glVertex2i(XPos, YPos);
			glTexCoord2f(this.sprite.u2, this.sprite.v); glVertex2i(XPos + Width, YPos);
			glTexCoord2f(this.sprite.u2, this.sprite.v2); glVertex2i(XPos + Width, YPos + Height);
			glTexCoord2f(this.sprite.u, this.sprite.v2); glVertex2i(XPos, YPos + Height);
			glEnd();
						
			float scale = 2f;
			// The label is centred at 12 pixels per character: for "Start" at XPos 480 and Width
			// 320, x is 480 + 160 - 30 = 610.
			int xText = XPos + Width / 2 - text.length() * 6;
			int yText = YPos + Height / 2 - 10;
			Font.render(text, xText, yText, scale);
	}
	
	public void tick() {
		
		if(checkMouse()) this.sprite = Sprite.button2;
		else this.sprite = Sprite.button1;
	}
	
	
	public boolean checkMouse() {
		// Mouse Y counts up from the bottom, and Start.HEIGHT minus it gives the top-down Y used
		// for drawing. Edge pixels do not count as inside.
		if((Mouse.getX() > XPos && Mouse.getX() < XPos + Width) && (Start.HEIGHT - Mouse.getY() > YPos && Start.HEIGHT - Mouse.getY() < YPos + Height)) return true;
		else return false;
	}
	
	/**
	 * Returns true on each call while the left button is down and Start.enableMouse is set,
	 * playing the click sound each time; once the button is up it sets enableMouse again, so a
	 * press begun while the flag was cleared is ignored until release.
	 */
	public boolean checkLButton() {
		if(Mouse.isButtonDown(0) && Start.enableMouse) {
			Start.audio.play(Audio.BUTTON);
			return true;
		} else if(!Mouse.isButtonDown(0)) {
			Start.enableMouse = true;
			return false;
		} else return false;
	}
	
}
