/*
 * Button that sets Start.gameState to HELP on a tick when the mouse is over it and checkLButton
 * reports a press.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class ButtonHelp extends Button {
	
	public ButtonHelp(int x, int y, int width, int height) {
		super("Help", x, y, width, height);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(checkLButton()) Start.gameState = GameState.HELP;
		} else this.sprite = Sprite.button1;
	}
}
