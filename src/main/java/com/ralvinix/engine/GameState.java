/*
 * Modes Start switches on each frame to choose what ticks and renders.
 */
package com.ralvinix.engine;

public enum GameState {
	MENU, SINGLE, HELP, IGMENU, PC, EXIT
}
