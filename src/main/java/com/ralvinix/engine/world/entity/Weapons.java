/*
 * Three weapon kinds with a fixed cooldown, name and clip size. Each method switches on its
 * argument w, not on the constant it is called on, so PISTOL.coolDown(SMG) returns 3.
 */
package com.ralvinix.engine.world.entity;

public enum Weapons {
	PISTOL, SMG, SHOTGUN;

	public int coolDown(Weapons w) {		
		switch (w) {
			case PISTOL: return 20;
			case SMG: return 3;
			case SHOTGUN: return 10;
			default:
				return 10;
		}
	}

	public String type(Weapons w) {
		switch (w) {
			case PISTOL: return "pistol";
			case SMG: return "smg";
			case SHOTGUN: return "shotgun";
			default:
				return "pistol";
		}
	}

	public int clipSize(Weapons w) {
		switch (w) {
			case PISTOL: return 22;
			case SMG: return 30;
			case SHOTGUN: return 24;
			default:
				return 22;
		}
	}
}
