/*
 * Button labelled Start that sets Start.gameState to SINGLE when pressed, acting on the press
 * rather than on its release.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class ButtonSingle extends Button {
	
	public ButtonSingle(int x, int y, int Width, int Height) {
		super("Start", x, y, Width, Height);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(checkLButton()) Start.gameState = GameState.SINGLE;
		} else this.sprite = Sprite.button1;
	}
}
