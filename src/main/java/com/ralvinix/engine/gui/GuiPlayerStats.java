/*
 * Runs the player HUD panel: each tick updates the health bar and works out the rounds left in the
 * clip for the equipped weapon. Each render draws the panel background, the ammo, kill and bomb
 * text, the weapon slots, and the health bar with its HP text. It reads and writes the player of
 * World.currentLevel directly, so that level and player must exist before tick or render runs.
 */
package com.ralvinix.engine.gui;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.entity.Weapons;

import static org.lwjgl.opengl.GL11.*;

public class GuiPlayerStats {

	public int x, y, width, height;

	public GuiHealth healthBar;
	public GuiWeapons weapon;
	
	private int kills = 0;
	
	public GuiPlayerStats(int x, int y, int width, int height, GuiHealth healthBar){
		
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.healthBar = healthBar;
		weapon = new GuiWeapons();
		
	}
	
	public void tick(){
		healthBar.tick();
		// Only "pistol" and "smg" are matched by name; any other type falls through to the shotgun
		// branch.
		if("pistol".equals(World.currentLevel.player.weapon.type(World.currentLevel.player.weapon).toLowerCase())){
			// With a clip size of 12 and thisRound 5, currentClip becomes 7; with thisRound 15 the
			// difference is negative, so currentClip is set to 0.
			if (Weapons.PISTOL.clipSize(Weapons.PISTOL) - World.currentLevel.player.thisRound >= 0){
				World.currentLevel.player.currentClip = Weapons.PISTOL.clipSize(Weapons.PISTOL) - World.currentLevel.player.thisRound;
			}else{
				World.currentLevel.player.currentClip = 0;
			}
		} else if ("smg".equals(World.currentLevel.player.weapon.type(World.currentLevel.player.weapon).toLowerCase())){
			if (Weapons.SMG.clipSize(Weapons.SMG) - World.currentLevel.player.thisRound >= 0){
				World.currentLevel.player.currentClip = Weapons.SMG.clipSize(Weapons.SMG) - World.currentLevel.player.thisRound;
			}else{
				World.currentLevel.player.currentClip = 0;
			}
	
		} else {
			if (Weapons.SHOTGUN.clipSize(Weapons.SHOTGUN) - World.currentLevel.player.thisRound >= 0){
				World.currentLevel.player.currentClip = Weapons.SHOTGUN.clipSize(Weapons.SHOTGUN) - World.currentLevel.player.thisRound;
			}else{
				World.currentLevel.player.currentClip = 0;
			}
		}
	}
	
	public void render(){
		
		glBindTexture(GL_TEXTURE_2D, Sprite.guiHUD.texture.texture);
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.guiHUD.u, Sprite.guiHUD.v);
        glVertex2f(x, y);
        
        glTexCoord2f(Sprite.guiHUD.u2, Sprite.guiHUD.v);
        glVertex2f(x + width, y);

        glTexCoord2f(Sprite.guiHUD.u2, Sprite.guiHUD.v2);
        glVertex2f(x + width, y + height);

        glTexCoord2f(Sprite.guiHUD.u, Sprite.guiHUD.v2);
        glVertex2f(x, y + height);
        glEnd();
		// Keeps the shown clip count from going below zero if currentClip was changed after tick.
		if (World.currentLevel.player.currentClip < 0) {
			World.currentLevel.player.currentClip = 0;
		}
		Font.render(World.currentLevel.player.currentClip + "/"+ World.currentLevel.player.ammo, x +10, y + 10, 2);
		
		Font.render("K:" + kills, x +10, y + 30, 2);
		Font.render("B: " + World.currentLevel.player.bomb_count, x +10, y + 50, 2);

		weapon.render();
		
		// The bar is drawn before its text so the HP numbers appear on top.
		healthBar.render();
		Font.render(healthBar.currentHP + "/" + healthBar.maxHP, healthBar.x + 4, healthBar.y, 3);
	}
	
	public void addKill(){
		kills++;
	}
	
}
