/*
 * Button labelled Main Menu that sets Start.gameState to MENU when pressed; unlike ButtonMenu, it
 * leaves Start.enableMouse set.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class ButtonReturn extends Button {
	
	public ButtonReturn(int x, int y, int width, int height) {
		super("Main Menu", x, y, width, height);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(checkLButton()) Start.gameState = GameState.MENU;
		} else this.sprite = Sprite.button1;
	}
}
