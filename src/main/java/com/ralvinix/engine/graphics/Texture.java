/*
 * Uploads classpath images as OpenGL textures and keeps their pixel size and GL name, with the
 * shared static textures loaded when the class first initialises. Loading generates a texture name
 * and uploads pixels, so a current GL context must exist; the no-argument constructor loads
 * nothing and leaves the name, Width and Height at 0.
 */
package com.ralvinix.engine.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class Texture
{
	public static Texture pointer = new Texture("/cursor.png");
	public static Texture button = new Texture("/button.png");
	public static Texture sprite_sheet = new Texture("/sheets/SpriteSheet.png");
	public static Texture menu_start = new Texture("/menu/start.png");
	public static Texture menu_ingame = new Texture("/menu/ingame.png");
	public static Texture game_title = new Texture("/menu/Blacksite.png");
	public static Texture pc = new Texture("/menu/PC.png");
	public static Texture newLeafLogo = new Texture("/sheets/Logo.png");
	public static Texture black = new Texture("/sheets/black.png");
	public static Texture white = new Texture("/sheets/white.png");

	/**
	 * Set by loadTexture and left at 0 when reading fails; Sprite and Font divide by these values.
	 */
	public int Width = 0, Height = 0;

	/**
	 * GL texture name from glGenTextures, or 0 when the image could not be read.
	 */
	public int texture = 0;

	public Texture()
	{

	}

	public Texture(String res)
	{
		texture = loadTexture(res);
	}

	public int loadTexture(String res)
	{

		BufferedImage img = null;

		try (InputStream in = Texture.class.getResourceAsStream(res))
		{
			img = ImageIO.read(in);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return 0;
		}

		Width = img.getWidth();
		Height = img.getHeight();

		int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null,
				0, img.getWidth());

		ByteBuffer buffer = BufferUtils.createByteBuffer(Width * Height * 4);

		// Requested only after the image has been read, since a failed read returns before this
		// point.
		int textureId = GL11.glGenTextures();
		// Color Space ---------------------------
		for (int i = 0; i < pixels.length; i++)
		{
			byte alpha;

			// Colour-key pixels become fully transparent
			if (pixels[i] == 0xFFFF02FF)
				alpha = (byte) 0;
			else if (pixels[i] == 0xFF770077)
				alpha = (byte) 0;
			else
				alpha = (byte) ((pixels[i] >> 24) & 0xFF);
			// Bytes go out in R, G, B, A order to match the GL_RGBA and GL_UNSIGNED_BYTE upload
			// below.
			byte red = (byte) ((pixels[i] >> 16) & 0xFF);
			byte green = (byte) ((pixels[i] >> 8) & 0xFF);
			byte blue = (byte) (pixels[i] & 0xFF);

			buffer.put(red);
			buffer.put(green);
			buffer.put(blue);
			buffer.put(alpha);
		}

		buffer.flip();

		// ---------------------------------------
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
		// Settings -----------------------------
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER,
				GL11.GL_NEAREST);
		// Together with the min filter above, nearest sampling keeps pixel art sharp when scaled,
		// and because no mipmaps are uploaded it also leaves the texture complete.
		GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,
				GL11.GL_NEAREST);
		GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, Width, Height, 0,
				GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, buffer);
		// Unbinds so later GL calls cannot change this texture by accident.
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
		// --------------------------------------

		return textureId;

	}

}
