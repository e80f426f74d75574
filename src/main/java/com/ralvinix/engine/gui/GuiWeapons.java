/*
 * Draws a fixed row of three 64-pixel weapon slots at screen position (966, 646). It draws three
 * empty slot frames first, then the pistol, SMG and shotgun icons over them, and last a selected
 * frame over the slot of the player's equipped weapon. All quads use the one bound sprite sheet
 * texture, so each sprite drawn here must come from that sheet. Later quads cover earlier ones, so
 * the draw order decides what is visible.
 */
package com.ralvinix.engine.gui;

import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.graphics.Texture;
import com.ralvinix.engine.world.World;

import static org.lwjgl.opengl.GL11.*;

public class GuiWeapons {

	public int xPos, yPos, Width, Height;
	
	public GuiWeapons(){
		Width = 32;
		Height = 32;
	}
	
	public void render(){
		// Top-left corner of the first slot; the three slots span x 966 to 1158 and y 646 to 710.
		int sx = 966;
		int sy = 646;
		// Bound once for every quad below; no texture or colour is set between them.
		glBindTexture(GL_TEXTURE_2D, Texture.sprite_sheet.texture);
		
		glBegin(GL_QUADS);

        glTexCoord2f(Sprite.guiGunNSel.u, Sprite.guiGunNSel.v);
        glVertex2f(sx + 0, sy + 0);
        
        glTexCoord2f(Sprite.guiGunNSel.u2, Sprite.guiGunNSel.v);
        glVertex2f(sx + 64, sy + 0);

        glTexCoord2f(Sprite.guiGunNSel.u2, Sprite.guiGunNSel.v2);
        glVertex2f(sx + 64, sy + 64);

        glTexCoord2f(Sprite.guiGunNSel.u, Sprite.guiGunNSel.v2);
        glVertex2f(sx + 0, sy + 64);

        glEnd();
       
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.guiGunNSel.u, Sprite.guiGunNSel.v);
        glVertex2f(sx + 64, sy + 0);
        
        glTexCoord2f(Sprite.guiGunNSel.u2, Sprite.guiGunNSel.v);
        glVertex2f(sx + 128, sy + 0);

        glTexCoord2f(Sprite.guiGunNSel.u2, Sprite.guiGunNSel.v2);
        glVertex2f(sx + 128, sy + 64);

        glTexCoord2f(Sprite.guiGunNSel.u, Sprite.guiGunNSel.v2);
        glVertex2f(sx + 64, sy + 64);

        glEnd();
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.guiGunNSel.u, Sprite.guiGunNSel.v);
        glVertex2f(sx + 128, sy + 0);
        
        glTexCoord2f(Sprite.guiGunNSel.u2, Sprite.guiGunNSel.v);
        glVertex2f(sx + 192, sy + 0);

        glTexCoord2f(Sprite.guiGunNSel.u2, Sprite.guiGunNSel.v2);
        glVertex2f(sx + 192, sy + 64);

        glTexCoord2f(Sprite.guiGunNSel.u, Sprite.guiGunNSel.v2);
        glVertex2f(sx + 128, sy + 64);

        glEnd();
		// Each icon uses the same rectangle as its slot frame, so it is drawn inside that frame.
		glBegin(GL_QUADS);

        glTexCoord2f(Sprite.pistol.u, Sprite.pistol.v);
        glVertex2f(sx + 0, sy + 0);
        
        glTexCoord2f(Sprite.pistol.u2, Sprite.pistol.v);
        glVertex2f(sx + 64, sy + 0);

        glTexCoord2f(Sprite.pistol.u2, Sprite.pistol.v2);
        glVertex2f(sx + 64, sy + 64);

        glTexCoord2f(Sprite.pistol.u, Sprite.pistol.v2);
        glVertex2f(sx + 0, sy + 64);

        glEnd();
        
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.smg.u, Sprite.smg.v);
        glVertex2f(sx + 64, sy + 0);
        
        glTexCoord2f(Sprite.smg.u2, Sprite.smg.v);
        glVertex2f(sx + 128, sy + 0);

        glTexCoord2f(Sprite.smg.u2, Sprite.smg.v2);
        glVertex2f(sx + 128, sy + 64);

        glTexCoord2f(Sprite.smg.u, Sprite.smg.v2);
        glVertex2f(sx + 64, sy + 64);

        glEnd();
        
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.shotgun.u, Sprite.shotgun.v);
        glVertex2f(sx + 128, sy + 0);
        
        glTexCoord2f(Sprite.shotgun.u2, Sprite.shotgun.v);
        glVertex2f(sx + 192, sy + 0);

        glTexCoord2f(Sprite.shotgun.u2, Sprite.shotgun.v2);
        glVertex2f(sx + 192, sy + 64);

        glTexCoord2f(Sprite.shotgun.u, Sprite.shotgun.v2);
        glVertex2f(sx + 128, sy + 64);

        glEnd();
        
        // Highlight the slot of the equipped weapon
        int wx;
        int wy;
        // Picks the top-left corner of the highlight from the player's equipped weapon.
        switch(World.currentLevel.player.weapon){
        case PISTOL:
        	wx = sx;
        	wy = sy;
        	break;
        case SMG:
        	// SMG takes the second slot, at x 1030; the shotgun case below takes the third, at x
        	// 1094.
        	wx = sx + 64;
        	wy = sy;
        	break;
        case SHOTGUN:
        	wx = sx + 128;
        	wy = sy;
        	break;
        // Any other weapon value puts the highlight at x 976, which is not aligned with a slot.
        default:
        	wx = 976;
        	wy = sy;
        	break;
        }
        
        // The highlight covers one slot square of 64 by 64 pixels.
        int wx2 = wx + 64;
        int wy2 = wy + 64;
        
        // Drawn last so the selected frame lies over the chosen icon.
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.guiGunSel.u, Sprite.guiGunSel.v);
        glVertex2f(wx, wy);
        
        glTexCoord2f(Sprite.guiGunSel.u2, Sprite.guiGunSel.v);
        glVertex2f(wx2, wy);

        glTexCoord2f(Sprite.guiGunSel.u2, Sprite.guiGunSel.v2);
        glVertex2f(wx2, wy2);

        glTexCoord2f(Sprite.guiGunSel.u, Sprite.guiGunSel.v2);
        glVertex2f(wx, wy2);

        glEnd();
        
	}
}
