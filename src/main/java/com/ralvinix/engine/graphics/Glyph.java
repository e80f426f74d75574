package com.ralvinix.engine.graphics;

/**
 * One character cell of the font sheet. Font.load fills u, v, u2 and v2 once the sheet's size is
 * known.
 */
public class Glyph
{
	public char id;
	public int x;
	public int y;
	public int width;
	public int height;

	public float u;
	public float v;
	public float u2;
	public float v2;

	public Glyph(int x, int y, int width, int height, char id)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.id = id;
	}

	public void println()
	{
		System.out.println(id + " " + x + " " + y + " " + width + " " + height + " " + u + " " + u2 + " " + v + " " + v2);
	}

}
