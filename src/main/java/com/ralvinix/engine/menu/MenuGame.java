/*
 * Pause screen covering a 1270x710 area at (10,10), with a centred title and three stacked buttons
 * that it draws and ticks in list order.
 */
package com.ralvinix.engine.menu;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Texture;
import com.ralvinix.engine.menu.buttons.Button;
import com.ralvinix.engine.menu.buttons.ButtonMenu;
import com.ralvinix.engine.menu.buttons.ButtonMute;
import com.ralvinix.engine.menu.buttons.ButtonResume;

public class MenuGame extends Menu {
	
	public Texture selectedTexture = Texture.menu_ingame;
	
	public MenuGame() {
		super(10, 10, 1270, 710);
		buttons.add(new ButtonResume(Width / 2 - 160, 200, 320, 32));
		buttons.add(new ButtonMute(Width / 2 - 160, 240, 320, 32));
		buttons.add(new ButtonMenu(Width / 2 - 160, 280, 320, 32));
	}
	
	@Override
	public void render() {
		
		String text = "Pause Menu";
		// With Width 1270 and ten characters this gives 635 - 10 * 9 = 545, since the float
		// product 9.0 is cast to 9 per character.
		int xText = Width / 2 - text.length() * (int)(6 * 1.5f);
		Font.render(text, xText, 100, 3f);
		
		for(Button b : buttons) b.render();
	}
	
	@Override
	public void tick() {
		for(Button b: buttons) b.tick();
	}
}
