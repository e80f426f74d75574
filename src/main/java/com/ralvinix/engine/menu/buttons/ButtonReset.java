/*
 * Button that calls Start.world.resetWorld once when a press over it is released; moving off the
 * button drops a pending press.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;

public class ButtonReset extends Button {
	
	public static boolean clicked = false;
	
	public ButtonReset(int x, int y) {
		super("Reset. Forever", x, y, 320, 32);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(!clicked && checkLButton()) {
				clicked = true;
			} else if(clicked && !checkLButton()) {
				Start.world.resetWorld();
				clicked = false;
			}
		} else {
			this.sprite = Sprite.button1;
			clicked = false;
		}
	}
	
}
