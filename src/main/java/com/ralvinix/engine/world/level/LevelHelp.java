/*
 * Help screen that fills the 80 by 45 tile area with brick-wall tiles, draws the controls on the
 * left and story text from x 640, and places three buttons along the bottom. tick and render only
 * forward to the tiles and buttons, so the buttons handle their own input.
 */
package com.ralvinix.engine.world.level;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.graphics.Texture;
import com.ralvinix.engine.menu.buttons.Button;
import com.ralvinix.engine.menu.buttons.ButtonReset;
import com.ralvinix.engine.menu.buttons.ButtonReturn;
import com.ralvinix.engine.menu.buttons.ButtonSingle;
import com.ralvinix.engine.world.level.tile.Tile;

import java.util.ArrayList;

public class LevelHelp {

	public ArrayList<Button> buttons = new ArrayList<Button>();
	public ArrayList<Tile> tiles = new ArrayList<Tile>();

	public Texture background = Texture.menu_start;

	public int x = 8, y = 8;
	public int width = Start.WIDTH, height = Start.HEIGHT;

	public LevelHelp() {
		// Each x is a quarter-multiple of the screen width less 160, which is half the 320 width
		// passed to the first two buttons. The reset button gets no size here. With y at height -
		// 36, the 32-high buttons end 4 pixels above the bottom.
		buttons.add(new ButtonReturn(width / 4 - 160, height - 36, 320, 32));
		buttons.add(new ButtonSingle(3 * (width / 4) - 160, height - 36,
				320, 32));
		buttons.add(new ButtonReset(2 * (width / 4) - 160, height - 36));

		// 8 + 16i matches the tile centres Level uses, so these 3600 tiles cover the same grid as
		// a level.
		for (int i = 0; i < 80; i++) {
			for (int j = 0; j < 45; j++) {
				Tile t = new Tile(Sprite.wall_brick, 8 + i * 16, 8 + j * 16,
						16, 16);
				tiles.add(t);
			}
		}
	}

	public void render() {
		for (Tile t : tiles) {
			t.render();
		}
		// Body lines step down 20 pixels from 98, while titles and subtitles pass larger last
		// arguments than the body lines.
		Font.render("Help", 2, 0, 5);
		Font.render("Controls", 2, 54, 3);
		Font.render("W Moves up on the screen ", 2, 98, 2);
		Font.render("A Moves left on the screen ", 2, 118, 2);
		Font.render("S Moves down on the screen ", 2, 138, 2);
		Font.render("D Moves right on the screen ", 2, 158, 2);
		Font.render("R Reload ", 2, 178, 2);
		Font.render("1, 2 and 3 change weapons", 2, 198, 2);
		Font.render("Scroll wheel to change weapons", 2, 218, 2);
		Font.render("Left mouse to shoot!", 2, 238, 2);
		Font.render("Right mouse for bombs!", 2, 258, 2);
		
		Font.render("Plot", 640, 0, 5);
		Font.render("Back Story", 640, 54, 3);
		Font.render("The CIA have falsely discovered you as a terrorist", 640, 98, 2);
		Font.render("planted within their organisation. Your", 640, 118, 2);
		Font.render("mission should you choose to accept it, is to ", 640, 138, 2);
		Font.render("escape and tell the world about the CIA Blacksites", 640, 158, 2);
		Font.render("scattered across the world.", 640, 178, 2);
		Font.render("Good Luck...", 640, 198, 2);

		for (Button b : buttons) {
			b.render();
		}
	}

	public void tick() {
		for (Tile t : tiles) {
			t.tick();
		}

		for (Button b : buttons) {
			b.tick();
		}
	}

}
