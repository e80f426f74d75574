/*
 * Loads nine WAV clips into OpenAL buffers through LWJGL, binds each to its own source, and then
 * plays, stops, re-gains or mutes them by index. execute must run first: it creates the AL
 * context, fills buffers and sources with loadALData, then sets the listener. The index constants
 * address both the buffer and source IntBuffers, so one constant names a clip and the source that
 * plays it. canPlay is the shared state: switchPlay flips it, and play refuses to start anything
 * while it is false.
 */
package com.ralvinix.engine.sound;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.openal.AL;
import org.lwjgl.openal.AL10;
import org.lwjgl.util.WaveData;

public class Audio {
	
	/**
	 * Checked only by play; stop and volume still act while it is false. switchPlay keeps it in
	 * step with the gains it sets.
	 */
	public boolean canPlay = true;
	
	/**
	 * Sizes the buffer and source handle lists, so it must equal the number of index constants
	 * below, which run 0 through 8.
	 */
	public final static int NUM_BUFFERS = 9;
	
	/**
	 * Each constant is an index into both buffer and source and is the sound argument expected by
	 * play, stop and volume.
	 */
	public final static int TITLE = 0;
	public final static int BUTTON = 1;
	public final static int DOOR = 2;
	public final static int PLAYER_SHOT = 3;
	public final static int ENEMY_SHOT = 4;
	public final static int PISTOL_RELOAD = 5;
	public final static int SHOTGUN_RELOAD = 6;
	public final static int SMG_RELOAD = 7;
	public final static int EXPLOSION = 8;
	
	/**
	 * Filled with OpenAL handles by alGenBuffers and alGenSources in loadALData, then read only
	 * with absolute get(index).
	 */
	IntBuffer buffer = BufferUtils.createIntBuffer(NUM_BUFFERS);
	IntBuffer source = BufferUtils.createIntBuffer(NUM_BUFFERS);
	/**
	 * Never written, so these direct buffers stay all zero and every source is placed at the
	 * origin with no velocity.
	 */
	FloatBuffer sourcePos = BufferUtils.createFloatBuffer(3*NUM_BUFFERS);
	FloatBuffer sourceVel = BufferUtils.createFloatBuffer(3*NUM_BUFFERS);
	
	/**
	 * put leaves the position at the end of the data; the constructor flips these so AL reads the
	 * values from the start.
	 */
	FloatBuffer listenerPos = BufferUtils.createFloatBuffer(3).put(new float[] {0.0f, 0.0f, 0.0f}); // listener at the origin
	FloatBuffer listenerVel = BufferUtils.createFloatBuffer(3).put(new float[] {0.0f, 0.0f, 0.0f}); // the speed you are moving
	FloatBuffer listenerOri = BufferUtils.createFloatBuffer(6).put(new float[] {0.0f, 0.0f, -1.0f, 0.0f, 1.0f, 0.0f}); // facing -Z with +Y as up
	
	/**
	 * flip sets each limit to the written length and the position back to 0; without it alListener
	 * would see no remaining floats.
	 */
	public Audio() {
		listenerPos.flip();
		listenerVel.flip();
		listenerOri.flip();
	}
	
	/**
	 * Returns AL_TRUE or AL_FALSE as an int and needs a current AL context, so execute calls it
	 * only after AL.create. The error flag is checked once after generating buffers and once at
	 * the end, so a failure in any load or source call in between shows up only in the final
	 * result.
	 */
	int loadALData() {
		AL10.alGenBuffers(buffer);
		if (AL10.alGetError() != AL10.AL_NO_ERROR) return AL10.AL_FALSE;
		
		//MUSIC
		WaveData wav = WaveData.create("music/title.wav");
		// alBufferData copies the samples into the AL buffer, which is why each WaveData can be
		// disposed right after.
		AL10.alBufferData(buffer.get(TITLE), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//SOUNDS
		//Button
		wav = WaveData.create("music/sounds/Button.wav");
		AL10.alBufferData(buffer.get(BUTTON), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//Door
		wav = WaveData.create("music/sounds/DoorAlarm.wav");
		AL10.alBufferData(buffer.get(DOOR), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//player shot
		wav = WaveData.create("music/sounds/playerShot1.wav");
		AL10.alBufferData(buffer.get(PLAYER_SHOT), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//enemy shot
		wav = WaveData.create("music/sounds/playerShot1.wav");
		// Loads the same file as the player shot, so the two clips differ only in gain.
		AL10.alBufferData(buffer.get(ENEMY_SHOT), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//pistol reload
		
		wav = WaveData.create("music/sounds/PistolReload.wav");
		AL10.alBufferData(buffer.get(PISTOL_RELOAD), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//shotgun reload
		
		wav = WaveData.create("music/sounds/ShotgunReload.wav");
		AL10.alBufferData(buffer.get(SHOTGUN_RELOAD), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//smg reload
		
		wav = WaveData.create("music/sounds/Reload.wav");
		AL10.alBufferData(buffer.get(SMG_RELOAD), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		//explosion
		
		wav = WaveData.create("music/sounds/Exp.wav");
		AL10.alBufferData(buffer.get(EXPLOSION), wav.format, wav.data, wav.samplerate);
		
		wav.dispose();
		
		// Sources are generated after all buffers are filled, since each source is then bound to
		// its buffer by handle.
		AL10.alGenSources(source);
		
		//MUSIC
		AL10.alSourcei(source.get(TITLE), AL10.AL_BUFFER, buffer.get(TITLE));
		AL10.alSourcef(source.get(TITLE), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(TITLE), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(TITLE), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(TITLE), AL10.AL_VELOCITY, sourceVel);
		// Only the title music loops; every other source plays once and stops.
		AL10.alSourcei(source.get(TITLE), AL10.AL_LOOPING, AL10.AL_TRUE);
		
		//EFFECTS
		//button
		AL10.alSourcei(source.get(BUTTON), AL10.AL_BUFFER, buffer.get(BUTTON));
		AL10.alSourcef(source.get(BUTTON), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(BUTTON), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(BUTTON), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(BUTTON), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(BUTTON), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//door
		AL10.alSourcei(source.get(DOOR), AL10.AL_BUFFER, buffer.get(DOOR));
		AL10.alSourcef(source.get(DOOR), AL10.AL_PITCH, 1.0f);
		// Load-time gains are door 0.25, player shot 0.75 and 1.0 for the rest; switchPlay and
		// SoundLevels overwrite them later.
		AL10.alSourcef(source.get(DOOR), AL10.AL_GAIN, 0.25f);
		AL10.alSource(source.get(DOOR), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(DOOR), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(DOOR), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//player shot
		AL10.alSourcei(source.get(PLAYER_SHOT), AL10.AL_BUFFER, buffer.get(PLAYER_SHOT));
		AL10.alSourcef(source.get(PLAYER_SHOT), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(PLAYER_SHOT), AL10.AL_GAIN, 0.75f);
		AL10.alSource(source.get(PLAYER_SHOT), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(PLAYER_SHOT), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(PLAYER_SHOT), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//enemy shot
		AL10.alSourcei(source.get(ENEMY_SHOT), AL10.AL_BUFFER, buffer.get(ENEMY_SHOT));
		AL10.alSourcef(source.get(ENEMY_SHOT), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(ENEMY_SHOT), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(ENEMY_SHOT), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(ENEMY_SHOT), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(ENEMY_SHOT), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//pistol reload
		AL10.alSourcei(source.get(PISTOL_RELOAD), AL10.AL_BUFFER, buffer.get(PISTOL_RELOAD));
		AL10.alSourcef(source.get(PISTOL_RELOAD), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(PISTOL_RELOAD), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(PISTOL_RELOAD), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(PISTOL_RELOAD), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(PISTOL_RELOAD), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//shotgun reload
		AL10.alSourcei(source.get(SHOTGUN_RELOAD), AL10.AL_BUFFER, buffer.get(SHOTGUN_RELOAD));
		AL10.alSourcef(source.get(SHOTGUN_RELOAD), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(SHOTGUN_RELOAD), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(SHOTGUN_RELOAD), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(SHOTGUN_RELOAD), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(SHOTGUN_RELOAD), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//smg reload
		AL10.alSourcei(source.get(SMG_RELOAD), AL10.AL_BUFFER, buffer.get(SMG_RELOAD));
		AL10.alSourcef(source.get(SMG_RELOAD), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(SMG_RELOAD), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(SMG_RELOAD), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(SMG_RELOAD), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(SMG_RELOAD), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		//explosion
		AL10.alSourcei(source.get(EXPLOSION), AL10.AL_BUFFER, buffer.get(EXPLOSION));
		AL10.alSourcef(source.get(EXPLOSION), AL10.AL_PITCH, 1.0f);
		AL10.alSourcef(source.get(EXPLOSION), AL10.AL_GAIN, 1.0f);
		AL10.alSource(source.get(EXPLOSION), AL10.AL_POSITION, sourcePos);
		AL10.alSource(source.get(EXPLOSION), AL10.AL_VELOCITY, sourceVel);
		AL10.alSourcei(source.get(EXPLOSION), AL10.AL_LOOPING, AL10.AL_FALSE);
		
		// alGetError also clears the flag, so this reports any error raised since the first check.
		if (AL10.alGetError() == AL10.AL_NO_ERROR) return AL10.AL_TRUE;
		
		return AL10.AL_FALSE;
	}
	
	/**
	 * Puts the listener at the origin, the same point every source is placed at.
	 */
	void setListenerValues() {
		AL10.alListener(AL10.AL_POSITION,    listenerPos);
		AL10.alListener(AL10.AL_VELOCITY,    listenerVel);
		AL10.alListener(AL10.AL_ORIENTATION, listenerOri);
	}
	
	/**
	 * Sources go first because OpenAL will not delete a buffer still attached to a source. Both
	 * calls need the context, so call this before destroy.
	 */
	public void killALData() {
		AL10.alDeleteSources(source);
		AL10.alDeleteBuffers(buffer);
	}
	
	/**
	 * If AL.create throws, it returns quietly with nothing loaded; a load failure prints a message
	 * and skips the listener setup.
	 */
	public void execute(){
		try {
			AL.create();
		} catch (Exception e) {
			return;
		}
		
		// The AL error flag holds an error until it is read, so clearing it here keeps stale
		// errors out of loadALData's checks.
		AL10.alGetError(); //clearing errors
		
		if (loadALData() == AL10.AL_FALSE) {
			System.out.println("Error Loading sound...");
			return;
		}
		
		setListenerValues();
	}
	
	public void play(int sound) {
		// sound must be one of the index constants 0 to 8. Playing a source that is already
		// playing restarts it from the beginning.
		if(canPlay) AL10.alSourcePlay(source.get(sound));
	}
	
	public void stop(int sound) {
		AL10.alSourceStop(source.get(sound));
	}
	
	/**
	 * Sets the gain directly, ignoring canPlay; a gain of 0 silences the source without stopping
	 * it.
	 */
	public void volume(int sound, float volume) {
		AL10.alSourcef(source.get(sound), AL10.AL_GAIN, volume);
	}
	
	/**
	 * Tears down the AL context created in execute; the handles in buffer and source cannot be
	 * used afterwards.
	 */
	public void destroy(){
		AL.destroy();
	}
	
	/**
	 * Toggles between muted and unmuted. Muting stops the title, zeroes every gain and turns play
	 * into a no-op.
	 */
	public void switchPlay() {
		if(canPlay) {
			canPlay = false;
			stop(TITLE);
			AL10.alSourcef(source.get(TITLE), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(BUTTON), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(DOOR), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(PLAYER_SHOT), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(ENEMY_SHOT), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(PISTOL_RELOAD), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(SHOTGUN_RELOAD), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(SMG_RELOAD), AL10.AL_GAIN, 0f);
			AL10.alSourcef(source.get(EXPLOSION), AL10.AL_GAIN, 0f);
		}else {
			canPlay = true;
			// Restarts the title while its gain is still 0; the next line raises it. The unmuted
			// gains follow the VERY ratios in SoundLevels: door 1/4, player shot 1/2, enemy shot
			// 1/8.
			play(TITLE);
			AL10.alSourcef(source.get(TITLE), AL10.AL_GAIN, 1f);
			AL10.alSourcef(source.get(BUTTON), AL10.AL_GAIN, 1f);
			AL10.alSourcef(source.get(DOOR), AL10.AL_GAIN, 0.25f);
			AL10.alSourcef(source.get(PLAYER_SHOT), AL10.AL_GAIN, 0.5f);
			AL10.alSourcef(source.get(ENEMY_SHOT), AL10.AL_GAIN, 0.125f);
			AL10.alSourcef(source.get(PISTOL_RELOAD), AL10.AL_GAIN, 1f);
			AL10.alSourcef(source.get(SHOTGUN_RELOAD), AL10.AL_GAIN, 1f);
			AL10.alSourcef(source.get(SMG_RELOAD), AL10.AL_GAIN, 1f);
			AL10.alSourcef(source.get(EXPLOSION), AL10.AL_GAIN, 1f);
		}
}
	
}
