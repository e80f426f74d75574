/*
 * Base screen holding a position, a size and an ordered button list; render and tick do nothing
 * here, so each subclass overrides both.
 */
package com.ralvinix.engine.menu;

import com.ralvinix.engine.menu.buttons.Button;

import java.util.ArrayList;

public class Menu {

	public int XPos, YPos;
	public int Width, Height;
	
	public ArrayList<Button> buttons = new ArrayList<Button>();
	
	public Menu(int XPos, int YPos, int Width, int Height) {
		this.XPos = XPos;
		this.YPos = YPos;
		this.Width = Width;
		this.Height = Height;
	}
	
	
	public void render() {
		
	}
	
	public void tick() {
		
	}
}
