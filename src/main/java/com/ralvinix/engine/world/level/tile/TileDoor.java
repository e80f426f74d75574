/*
 * An animated door whose tick follows the shared isDoorOpen flag of the current level. Each step
 * moves one frame through spr toward open or closed, and canPass turns true only once the blank
 * frame is reached. isSolid stays true in both states.
 */
package com.ralvinix.engine.world.level.tile;

import com.ralvinix.engine.Start;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.sound.Audio;
import com.ralvinix.engine.world.World;

public class TileDoor extends Tile {

	public int ticks = 0;
	public Sprite[] spr;
	public boolean open = false;
	/**
	 * With the int constructor, only 0 and 1 choose a frame set, and tick relies on spr being set.
	 */
	private int doorOrientation = 0;

	public TileDoor(int x, int y, int width, int height, int orient) {
		super(Sprite.door[0][0], x, y, width, height);
		this.canPass = false;
		this.isSolid = true;
		doorOrientation = orient;
		if (doorOrientation == 0)
			this.spr = Sprite.door[0];
		else if (doorOrientation == 1)
			this.spr = Sprite.door[1];
	}

	/**
	 * The boolean value is never read; this constructor always uses the second frame set.
	 */
	public TileDoor(int x, int y, int width, int height, boolean orient) {
		super(Sprite.door[1][0], x, y, width, height);
		this.canPass = false;
		this.isSolid = true;
		this.spr = Sprite.door[1];
	}

	@Override
	public void tick() {
		if (ticks < 5)
			ticks++;
		// ticks goes up to 4, a frame step runs, and it resets to 0, so one step every 4 ticks; a
		// full opening takes 5 steps, about 20 ticks.
		if (World.currentLevel.isDoorOpen && ticks >= 4) {
			open();
			ticks = 0;
		} else if (!World.currentLevel.isDoorOpen && ticks >= 4) {
			close();
			ticks = 0;
		}
	}

	/**
	 * Moves one frame per call, from spr[0] through spr[4] to blank. The sound plays only when
	 * leaving the closed frame.
	 */
	public void open() {
		if (texture == spr[0]) {
			Start.audio.play(Audio.DOOR);
			texture = spr[1];
		} else if (texture == spr[1])
			texture = spr[2];
		else if (texture == spr[2])
			texture = spr[3];
		else if (texture == spr[3])
			texture = spr[4];
		else if (texture == spr[4]) {
			texture = Sprite.blank;
			this.canPass = true;
		}
	}

	/**
	 * Reverses open one frame per call. The sound plays only when leaving blank, and passage is
	 * blocked from that first step.
	 */
	public void close() {
		if (texture == Sprite.blank) {
			Start.audio.play(Audio.DOOR);
			texture = spr[4];
			this.canPass = false;
		} else if (texture == spr[4])
			texture = spr[3];
		else if (texture == spr[3])
			texture = spr[2];
		else if (texture == spr[2])
			texture = spr[1];
		else if (texture == spr[1])
			texture = spr[0];
	}
}
