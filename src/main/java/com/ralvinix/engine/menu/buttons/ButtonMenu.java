/*
 * Button that returns to the main menu state when pressed.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class ButtonMenu extends Button {
	
	public ButtonMenu(int x, int y, int width, int height) {
		super("Save & Exit", x, y, width, height);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(checkLButton()) {
				Start.gameState = GameState.MENU;
				// Clearing enableMouse makes checkLButton ignore this still-held press until
				// release, so it cannot also click a button in the screen shown next.
				Start.enableMouse = false;
			}
		} else this.sprite = Sprite.button1;
	}
}
