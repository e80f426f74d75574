package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class ButtonExit extends Button {
	
	public ButtonExit(int x, int y, int width, int height) {
		super("Exit", x, y, width, height);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			// Start's EXIT case stops the loop on the next tick.
			if(checkLButton()) Start.gameState = GameState.EXIT;
		} else this.sprite = Sprite.button1;
	}
}
