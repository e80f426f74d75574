/*
 * Defines named rectangles on shared textures, each keeping its pixel box and the 0..1 texture
 * coordinates computed once in the constructor. Every static sprite is built during class
 * initialisation, which first initialises Texture and therefore needs a current GL context, so
 * nothing may touch Sprite before the display is created. Multi-frame sprites are arrays whose
 * entries step 16 pixels across the sheet, and two-dimensional arrays step 16 pixels down from one
 * row to the next.
 */
package com.ralvinix.engine.graphics;

public class Sprite
{
	public Texture texture;
	/**
	 * x and y are the top-left corner in sheet pixels; width and height give the rectangle's size.
	 */
	public int x;
	public int y;
	public int width;
	public int height;

	/**
	 * Most sprites are 16 by 16 tiles at sheet coordinates that are multiples of 16.
	 */
	public static Sprite red = new Sprite(Texture.sprite_sheet, 0, 96, 16, 16);
	public static Sprite green = new Sprite(Texture.sprite_sheet, 16, 96, 16,
			16

	);
	/**
	 * Larger than a tile: 32 by 32 pixels from the sprite sheet.
	 */
	public static Sprite guiHUD = new Sprite(Texture.sprite_sheet, 0, 112, 32,
			32);
	/**
	 * Two 160 by 16 strips stacked in the button texture, the second directly below the first.
	 */
	public static Sprite button1 = new Sprite(Texture.button, 0, 0, 160, 16);
	public static Sprite button2 = new Sprite(Texture.button, 0, 16, 160, 16);
	public static Sprite wall_sand = new Sprite(Texture.sprite_sheet, 0, 0, 16,
			16);
	public static Sprite floor_sand = new Sprite(Texture.sprite_sheet, 16, 0,
			16, 16);
	public static Sprite wall_brick = new Sprite(Texture.sprite_sheet, 0, 16,
			16, 16);
	/**
	 * Eight entries: x 208 to 256 in steps of 16 on the top two sheet rows, four per row, listed
	 * row by row.
	 */
	public static Sprite[] wall_brick_tetris = {
		new Sprite(Texture.sprite_sheet, 208, 0, 16, 16),
		new Sprite(Texture.sprite_sheet, 224, 0, 16, 16),
		new Sprite(Texture.sprite_sheet, 240, 0, 16, 16),
		new Sprite(Texture.sprite_sheet, 256, 0, 16, 16),
		new Sprite(Texture.sprite_sheet, 208, 16, 16, 16),
		new Sprite(Texture.sprite_sheet, 224, 16, 16, 16),
		new Sprite(Texture.sprite_sheet, 240, 16, 16, 16),
		new Sprite(Texture.sprite_sheet, 256, 16, 16, 16)};
	public static Sprite floor_brick = new Sprite(Texture.sprite_sheet, 16, 16,
			16, 16);
	public static Sprite magic_mushroom = new Sprite(Texture.sprite_sheet, 32,
			16, 16, 16);
	public static Sprite munchie_mushroom = new Sprite(Texture.sprite_sheet,
			48, 16, 16, 16);
	/**
	 * Two rows of five: door[r][c] comes from x = 16c, y = 64 + 16r.
	 */
	public static Sprite door[][] = {
		{new Sprite(Texture.sprite_sheet, 0, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 16, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 32, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 48, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 64, 64, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 0, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 16, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 32, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 48, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 64, 80, 16, 16),},};
	/**
	 * Two entries side by side at y 48.
	 */
	public static Sprite lever[] = {
		new Sprite(Texture.sprite_sheet, 16, 48, 16, 16),
		new Sprite(Texture.sprite_sheet, 32, 48, 16, 16)};
	public static Sprite ammo = new Sprite(Texture.sprite_sheet, 48, 48, 16, 16);
	public static Sprite firstAid = new Sprite(Texture.sprite_sheet, 64, 48,
			16, 16);
	public static Sprite wall_brickMossy = new Sprite(Texture.sprite_sheet, 0,
			48, 16, 16);
	public static Sprite pistol = new Sprite(Texture.sprite_sheet, 32, 112, 16,
			16);
	public static Sprite shotgun = new Sprite(Texture.sprite_sheet, 48, 112, 16,
			16);
	public static Sprite smg = new Sprite(Texture.sprite_sheet, 64, 112, 16, 16);
	/**
	 * Taken from x and y 496, so the sheet must be at least 512 pixels in each direction for u2
	 * and v2 to stay within 1.
	 */
	public static Sprite blank = new Sprite(Texture.sprite_sheet, 496, 496, 16,
			16);
	public static Sprite guiGunNSel = new Sprite(Texture.sprite_sheet, 32, 96,
			16, 16);
	public static Sprite guiGunSel = new Sprite(Texture.sprite_sheet, 48, 96,
			16, 16);
	/**
	 * Two entries side by side at y 32.
	 */
	public static Sprite pc[] = {
		new Sprite(Texture.sprite_sheet, 0, 32, 16, 16),
		new Sprite(Texture.sprite_sheet, 16, 32, 16, 16)};
	public static Sprite exit = new Sprite(Texture.sprite_sheet, 32, 128, 16, 16);
	/**
	 * Four rows of four: player[r][c] comes from x = 80 + 16c, y = 16r.
	 */
	public static Sprite player[][] = {
		{new Sprite(Texture.sprite_sheet, 80, 0, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 0, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 0, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 0, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 80, 16, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 16, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 16, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 16, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 80, 32, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 32, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 32, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 32, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 80, 48, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 48, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 48, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 48, 16, 16),},};
	/**
	 * Same layout as player but starting lower: x = 80 + 16c, y = 64 + 16r.
	 */
	public static Sprite basicEnemy[][] = {
		{new Sprite(Texture.sprite_sheet, 80, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 64, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 80, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 80, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 80, 96, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 96, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 96, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 96, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 80, 112, 16, 16),
				new Sprite(Texture.sprite_sheet, 96, 112, 16, 16),
				new Sprite(Texture.sprite_sheet, 112, 112, 16, 16),
				new Sprite(Texture.sprite_sheet, 128, 112, 16, 16),},};
	/**
	 * Four rows of four from x = 144 + 16c, y = 16r.
	 */
	public static Sprite speedEnemy[][] = {
		{new Sprite(Texture.sprite_sheet, 144, 0, 16, 16),
				new Sprite(Texture.sprite_sheet, 160, 0, 16, 16),
				new Sprite(Texture.sprite_sheet, 176, 0, 16, 16),
				new Sprite(Texture.sprite_sheet, 192, 0, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 144, 16, 16, 16),
				new Sprite(Texture.sprite_sheet, 160, 16, 16, 16),
				new Sprite(Texture.sprite_sheet, 176, 16, 16, 16),
				new Sprite(Texture.sprite_sheet, 192, 16, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 144, 32, 16, 16),
				new Sprite(Texture.sprite_sheet, 160, 32, 16, 16),
				new Sprite(Texture.sprite_sheet, 176, 32, 16, 16),
				new Sprite(Texture.sprite_sheet, 192, 32, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 144, 48, 16, 16),
				new Sprite(Texture.sprite_sheet, 160, 48, 16, 16),
				new Sprite(Texture.sprite_sheet, 176, 48, 16, 16),
				new Sprite(Texture.sprite_sheet, 192, 48, 16, 16),},};
	/**
	 * Only two rows of four, x = 144 + 16c, y = 64 + 16r, so its first index accepts just 0 or 1.
	 */
	public static Sprite basicEnemy2[][] = {
		{new Sprite(Texture.sprite_sheet, 144, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 160, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 176, 64, 16, 16),
				new Sprite(Texture.sprite_sheet, 192, 64, 16, 16),},
		{new Sprite(Texture.sprite_sheet, 144, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 160, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 176, 80, 16, 16),
				new Sprite(Texture.sprite_sheet, 192, 80, 16, 16)}};
	public static Sprite playerShot = new Sprite(Texture.sprite_sheet, 64, 16,
			16, 16);
	public static Sprite playerShot2 = new Sprite(Texture.sprite_sheet, 32, 32,
			16, 16);
	public static Sprite bomb = new Sprite(Texture.sprite_sheet, 64, 32, 16, 16);
	/**
	 * Eight entries, four at y 32 then four at y 48, across x 208 to 256.
	 */
	public static Sprite explosion[] = {
		new Sprite(Texture.sprite_sheet, 208, 32, 16, 16),
		new Sprite(Texture.sprite_sheet, 224, 32, 16, 16),
		new Sprite(Texture.sprite_sheet, 240, 32, 16, 16),
		new Sprite(Texture.sprite_sheet, 256, 32, 16, 16),
		new Sprite(Texture.sprite_sheet, 208, 48, 16, 16),
		new Sprite(Texture.sprite_sheet, 224, 48, 16, 16),
		new Sprite(Texture.sprite_sheet, 240, 48, 16, 16),
		new Sprite(Texture.sprite_sheet, 256, 48, 16, 16)};

	/**
	 * Filled by load: u and v give the left and top edge, u2 and v2 the right and bottom edge, in
	 * 0..1 texture space.
	 */
	public float u;
	public float v;
	public float u2;
	public float v2;

	/**
	 * Computes coordinates immediately, so the texture must already be loaded with its Width and
	 * Height set.
	 */
	public Sprite(Texture texture, int x, int y, int width, int height)
	{
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;

		load();
	}

	public void load()
	{

		// Example: red at (0, 96, 16, 16) on a 512-square sheet gives u 0, v 0.1875, u2 0.03125
		// and v2 0.21875.
		u = (float) x / texture.Width;
		v = (float) y / texture.Height;
		u2 = (float) (x + width) / texture.Width;
		v2 = (float) (y + height) / texture.Height;

		// Printed once per sprite, which happens for every static entry during class
		// initialisation.
		System.out.println(u + " " + u2 + " " + v + " " + v2);
	}

}
