/*
 * A lever that shows the state of the current level's isDoorOpen and flips that flag when space is
 * called on it.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;

public class TileSwitch extends Tile {

	public TileSwitch(int x, int y, int width, int height) {
		super(Sprite.lever[0], x, y, width, height);
		this.isSpace = true;
	}

	@Override
	public void tick() {
		// lever[0] marks the open state and lever[1] the closed one; the sprite is reset every
		// tick to follow the flag.
		if(World.currentLevel.isDoorOpen){
			texture = Sprite.lever[0];
		}else{
			texture = Sprite.lever[1];
		}
	}

	@Override
	public void space() {
		if(World.currentLevel.isDoorOpen){
			World.currentLevel.isDoorOpen = false;
		}else{
			World.currentLevel.isDoorOpen = true;
		}
	}

}
