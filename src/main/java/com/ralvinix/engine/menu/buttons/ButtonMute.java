/*
 * Button that shows and cycles a sound level that every instance shares through static fields,
 * applying that level with SoundLevels.setSound on each tick.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.sound.SoundLevels;

public class ButtonMute extends Button {
	
	public static boolean clicked = false;
	public static SoundLevels level = SoundLevels.MEDIUM;
	
	public ButtonMute(int x, int y, int width, int height) {
		// This label is replaced on the first tick by one naming the level.
		super("Mute: " + Start.audio.canPlay, x, y,width, height);
	}
	
	@Override
	public void tick() {
	
		SoundLevels.setSound(level);
		
		// Any level not matched above, such as VERY, shows as VERY HIGH.
		if(level == SoundLevels.OFF) {
			this.text = "Sound OFF";
		} else if(level == SoundLevels.LOW) {
			this.text = "Sound LOW";
		} else if(level == SoundLevels.MEDIUM) {
			this.text = "Sound MEDIUM";
		} else if(level == SoundLevels.HIGH) {
			this.text = "Sound HIGH";
		} else {
			this.text = "Sound VERY HIGH";
		}
		
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(!clicked && checkLButton()) {
				clicked = true;
			} else if(clicked && !checkLButton()) {
				
				// Each press and release moves the level on through OFF, LOW, MEDIUM, HIGH and
				// VERY, then back to OFF.
				switch(level) {
					case OFF: { level = SoundLevels.LOW; SoundLevels.setSound(level); break; }
					case LOW: { level = SoundLevels.MEDIUM; SoundLevels.setSound(level); break; }
					case MEDIUM: { level = SoundLevels.HIGH; SoundLevels.setSound(level); break; }
					case HIGH: { level = SoundLevels.VERY; SoundLevels.setSound(level); break; }
					case VERY: { level = SoundLevels.OFF; SoundLevels.setSound(level); break; }
				}
				
				clicked = false;
			}
		} else {
			// Moving off the button drops a pending press.
			this.sprite = Sprite.button1;
			clicked = false;
		}
	}
	
}
