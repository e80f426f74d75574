/*
 * Draws a 16-pixel textured cursor quad at a position that tick copies from the mouse each frame.
 */
package com.ralvinix.engine.graphics;

import com.ralvinix.engine.Start;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public class Pointer
{

	/**
	 * Static, so every Pointer shares one position and the last constructor or tick call sets it.
	 */
	public static int XPos;
	public static int YPos;
	public Texture texture;

	public Pointer(int startX, int startY, Texture texture)
	{
		XPos = startX;
		// Flips to the top-left origin set by glOrtho.
		YPos = Start.HEIGHT - startY;
		this.texture = texture;
	}

	public Pointer()
	{
		XPos = 0;
		YPos = 0;
		this.texture = Texture.pointer;
	}

	public void render()
	{
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.texture);
		GL11.glBegin(GL11.GL_QUADS);
		GL11.glTexCoord2f(0, 0);
		GL11.glVertex2i(XPos, YPos);
		GL11.glTexCoord2f(1, 0);
		GL11.glVertex2i(XPos + 16, YPos);
		GL11.glTexCoord2f(1, 1);
		GL11.glVertex2i(XPos + 16, YPos + 16);
		GL11.glTexCoord2f(0, 1);
		GL11.glVertex2i(XPos, YPos + 16);
		GL11.glEnd();
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	}

	public void tick()
	{
		XPos = Mouse.getX();
		// Mouse y counts up from the bottom, so it is flipped: y 700 in the 720-high window gives
		// 20.
		YPos = Start.HEIGHT - Mouse.getY();
	}

}
