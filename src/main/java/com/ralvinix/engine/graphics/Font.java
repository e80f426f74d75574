/*
 * Reads a bitmap font description from a classpath resource into a shared static glyph list and
 * texture, then draws strings as textured quads from them. load must run after a GL context exists
 * and before render; all state is static, so the Font it returns carries none, and the glyph list
 * is never cleared, so each call appends.
 */
package com.ralvinix.engine.graphics;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.lwjgl.opengl.GL11;

public class Font
{
	public static Texture texture;
	public static ArrayList<Glyph> glyphs = new ArrayList<Glyph>();

	public static final Font load(String file)
	{
		String line;
		int width = 0;
		int height = 0;

		Font font = new Font();

		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(Font.class.getResourceAsStream(file)));
			while ((line = br.readLine()) != null)
			{
				if (line.isEmpty())
					continue;

				if (line.startsWith("file "))
					texture = new Texture(line.substring(5));

				// Width and height hold until the next such line, so they must come before the
				// char lines they apply to.
				if (line.startsWith("width="))
					width = Integer.parseInt(line.substring(6));

				if (line.startsWith("height="))
					height = Integer.parseInt(line.substring(7));

				if (line.startsWith("char "))
				{
					System.out.println(line.charAt(8));
					System.out.println(Integer.parseInt(line.substring(12, 15)));
					System.out.println(Integer.parseInt(line.substring(18, 21)));

					// Fields are read at fixed columns: the character at index 8, x from columns
					// 12 to 14 and y from 18 to 20, so each char line needs exactly that layout.
					Glyph newGlyph = new Glyph(Integer.parseInt(line.substring(12, 15)), Integer.parseInt(line.substring(18, 21)), width, height, line.charAt(8));

					glyphs.add(newGlyph);
				}
			}
			br.close();
			
			System.out.println(glyphs.size());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		int texWidth = texture.Width;
		int texHeight = texture.Height;

		for (Glyph glyph : glyphs)
		{
			// Turns the pixel rectangle into 0..1 texture coordinates: x 32 and width 16 on a
			// 256-wide texture give u 0.125 and u2 0.1875.
			glyph.u = (float) glyph.x / texWidth;
			glyph.v = (float) glyph.y / texHeight;
			glyph.u2 = (float) (glyph.x + glyph.width) / texWidth;
			glyph.v2 = (float) (glyph.y + glyph.height) / texHeight;
			glyph.println();
		}
		
		return font;
	}

	public static void render(String string, int x, int y, float size)
	{
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture.texture);
		GL11.glBegin(GL11.GL_QUADS);

		for (int i = 0; i < string.length(); i++)
		{
			Glyph g = null;
			// Linear search for every character; the first glyph with a matching id wins.
			for (Glyph item : glyphs)
			{
				int c = string.charAt(i);
				if (item.id == c)
				{
					g = item;
					break;
				}
			}
			// A character the font does not define is skipped.
			if (g == null)
				continue;

			float scaledW = size * g.width;
			float scaledH = size * g.height;

			GL11.glTexCoord2f(g.u, g.v);
			GL11.glVertex2f(x, y);

			GL11.glTexCoord2f(g.u2, g.v);
			GL11.glVertex2f(x + scaledW, y);

			GL11.glTexCoord2f(g.u2, g.v2);
			GL11.glVertex2f(x + scaledW, y + scaledH);

			GL11.glTexCoord2f(g.u, g.v2);
			GL11.glVertex2f(x, y + scaledH);

			// x is an int, so the compound assignment truncates: width 5 at size 1.5 moves x from
			// 0 to 7.
			x += g.width * size;
		}
		GL11.glEnd();
	}

}
