/*
 * Applies one of five volume levels to the shared Start.audio instance. Each level above OFF
 * scales a base gain of 0.25, 0.5, 0.75 or 1 across the sounds. The door gets a quarter of that
 * base, the player shot a half and the enemy shot an eighth, so their balance stays fixed at every
 * level.
 */
package com.ralvinix.engine.sound;

import com.ralvinix.engine.Start;

public enum SoundLevels {
	OFF, LOW, MEDIUM, HIGH, VERY;
	
	public static void setSound(SoundLevels s) {
		switch(s) {
		case OFF:
			// switchPlay toggles and ButtonMute re-applies the level every tick, so OFF mutes and
			// LOW unmutes only when the sound is in the other state.
			if(Start.audio.canPlay) Start.audio.switchPlay();
			break;
		case LOW:
			// Unmuting first resets the gains to switchPlay's own values, so the volume calls must
			// come after it to take effect.
			if(!Start.audio.canPlay) Start.audio.switchPlay();
			Start.audio.volume(Audio.TITLE, 0.25f);
			Start.audio.volume(Audio.BUTTON, 0.25f);
			// For LOW this works out to door 0.25/4 = 0.0625, player shot 0.125 and enemy shot
			// 0.03125.
			Start.audio.volume(Audio.DOOR, 0.25f/4);
			Start.audio.volume(Audio.PLAYER_SHOT, 0.25f/2);
			Start.audio.volume(Audio.ENEMY_SHOT, 0.25f/8);
			Start.audio.volume(Audio.PISTOL_RELOAD, 0.25f);
			Start.audio.volume(Audio.SHOTGUN_RELOAD, 0.25f);
			Start.audio.volume(Audio.SMG_RELOAD, 0.25f);
			break;
		case MEDIUM:
			Start.audio.volume(Audio.TITLE, 0.5f);
			Start.audio.volume(Audio.BUTTON, 0.5f);
			Start.audio.volume(Audio.DOOR, 0.5f/4);
			Start.audio.volume(Audio.PLAYER_SHOT, 0.5f/2);
			Start.audio.volume(Audio.ENEMY_SHOT, 0.5f/8);
			Start.audio.volume(Audio.PISTOL_RELOAD, 0.5f);
			Start.audio.volume(Audio.SHOTGUN_RELOAD, 0.5f);
			Start.audio.volume(Audio.SMG_RELOAD, 0.5f);
			break;
		case HIGH:
			Start.audio.volume(Audio.TITLE, 0.75f);
			Start.audio.volume(Audio.BUTTON, 0.75f);
			Start.audio.volume(Audio.DOOR, 0.75f/4);
			Start.audio.volume(Audio.PLAYER_SHOT, 0.75f/2);
			Start.audio.volume(Audio.ENEMY_SHOT, 0.75f/8);
			Start.audio.volume(Audio.PISTOL_RELOAD, 0.75f);
			Start.audio.volume(Audio.SHOTGUN_RELOAD, 0.75f);
			Start.audio.volume(Audio.SMG_RELOAD, 0.75f);
			break;
		case VERY:
			Start.audio.volume(Audio.TITLE, 1f);
			Start.audio.volume(Audio.BUTTON, 1f);
			Start.audio.volume(Audio.DOOR, 1f/4);
			Start.audio.volume(Audio.PLAYER_SHOT, 1f/2);
			Start.audio.volume(Audio.ENEMY_SHOT, 1f/8);
			Start.audio.volume(Audio.PISTOL_RELOAD, 1f);
			Start.audio.volume(Audio.SHOTGUN_RELOAD, 1f);
			Start.audio.volume(Audio.SMG_RELOAD, 1f);
			break;
		}
}
}
