/*
 * Button that shows the current level's door state and toggles the door when a press over it is
 * released.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class ButtonDoor extends Button {
	
	public static boolean clicked = false;
	
	public ButtonDoor(int x, int y) {
		super("Door", x, y, 320, 32);
	}
	
	@Override
	public void tick() {
		
		if(!World.currentLevel.isDoorOpen) {
			this.text = "Door: Closed";
		} else {
			this.text = "Door: Open";
		}
		
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			// A press sets clicked, and the first later tick with the button up switches the door;
			// leaving the button clears clicked.
			if(!clicked && checkLButton()) {
				clicked = true;
			} else if(clicked && !checkLButton()) {
				World.currentLevel.switchDoor();
				clicked = false;
			}
		} else {
			this.sprite = Sprite.button1;
			clicked = false;
		}
	}
	
}
