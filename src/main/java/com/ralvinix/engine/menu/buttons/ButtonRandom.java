/*
 * Button that, on press and release, picks a random passable tile and sends every enemy of the
 * current level toward that tile.
 */
package com.ralvinix.engine.menu.buttons;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.entity.Enemy;

import java.util.Random;

public class ButtonRandom extends Button {
	
	public static boolean clicked = false;
	
	public ButtonRandom(int x, int y) {
		super("Random Path", x, y, 320, 32);
	}
	
	@Override
	public void tick() {
		if(checkMouse()) {
			this.sprite = Sprite.button2;
			if(!clicked && checkLButton()) {
				clicked = true;
			} else if(clicked && !checkLButton()) {
				Random rand = new Random();
				int x, y;
				// Draws x in 0..79 and y in 0..44, and keeps drawing until backTiles marks the
				// tile as passable.
				x = rand.nextInt(80);
				y = rand.nextInt(45);
				while(!World.currentLevel.backTiles[x][y].canPass) {
					x = rand.nextInt(80);
					y = rand.nextInt(45);
				}
				
				for(Enemy e : World.currentLevel.enemy) {
					e.newPathCoord(x, y);
				}
				
				clicked = false;
				
			}
		} else {
			this.sprite = Sprite.button1;
			clicked = false;
		}
	}
	
}
