/*
 * Loads a classpath image into a flipped RGBA byte buffer of the kind Display.setIcon takes,
 * returning null when reading throws an IOException.
 */
package com.ralvinix.engine.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;

public class Icon
{
	public ByteBuffer loadIcon(String res)
	{
		BufferedImage img = null;

		// Texture.class only anchors the resource lookup; a class literal runs no static
		// initialiser, so no texture loads here before the display exists.
		try (InputStream in = Texture.class.getResourceAsStream(res))
		{
			img = ImageIO.read(in);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}

		int imgWidth = img.getWidth();
		int imgHeight = img.getHeight();

		int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null,
				0, img.getWidth());

		ByteBuffer buffer = BufferUtils
				.createByteBuffer(imgWidth * imgHeight * 4);

		// Color Space ---------------------------
		for (int i = 0; i < pixels.length; i++)
		{
			byte a = (byte) ((pixels[i] >> 24) & 0xFF);
			byte r = (byte) ((pixels[i] >> 16) & 0xFF);
			byte g = (byte) ((pixels[i] >> 8) & 0xFF);
			byte b = (byte) (pixels[i] & 0xFF);
			// Java's packed ARGB is rewritten as R, G, B, A bytes, so 0x80FF0000 becomes FF 00 00
			// 80.
			buffer.put(r);
			buffer.put(g);
			buffer.put(b);
			buffer.put(a);

		}

		buffer.flip();

		// ---------------------------------------

		return buffer;
	}
}
