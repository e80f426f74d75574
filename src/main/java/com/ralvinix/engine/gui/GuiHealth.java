/*
 * Draws a health bar as a red full-width quad under a green quad whose width follows current HP,
 * and keeps HP between 0 and the maximum. addHP and takeHP change only currentHP, and tick turns
 * it into the green width, so tick must run between a change and render.
 */
package com.ralvinix.engine.gui;

import com.ralvinix.engine.graphics.Sprite;

import static org.lwjgl.opengl.GL11.*;

public class GuiHealth {

	public int x, y, width, height;
	
	protected float widthHealth;
	/**
	 * Pixels per hit point, set once in the constructor, so later changes to width do not rescale
	 * the bar.
	 */
	protected float oneUnit;
	protected int maxHP;
	protected int currentHP;
	protected int col1 = 0xFFFF00;
	protected int col2 = 0x00FF00;
	
	public GuiHealth(int x, int y, int width, int height, int maxHP, int currentHP){
		
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.maxHP = maxHP;
		// Integer division: width 200 and maxHP 100 give 2; a maxHP of 0 throws
		// ArithmeticException.
		this.oneUnit = width / maxHP;
		this.currentHP = currentHP;
		System.out.println("HealthBar Created");
		
	}
	
	public void tick(){
		// With oneUnit 2 and currentHP 40 the green quad is 80 pixels wide; before the first tick
		// it is 0, so no green shows.
		widthHealth = oneUnit * currentHP;
	}
	
	public void render(){

		glBindTexture(GL_TEXTURE_2D, 0);
        glColor4f(1, 0, 0, 1);
        glBegin(GL_QUADS);
        
        glTexCoord2f(Sprite.red.u, Sprite.red.v);
        glVertex2f(x, y);
        
        glTexCoord2f(Sprite.red.u2, Sprite.red.v);
        glVertex2f(x + width, y);

        glTexCoord2f(Sprite.red.u2, Sprite.red.v2);
        glVertex2f(x + width, y + height);

        glTexCoord2f(Sprite.red.u, Sprite.red.v2);
        glVertex2f(x, y + height);

        glEnd();
        
        //Health
        
        glBindTexture(GL_TEXTURE_2D, 0);
        glColor4f(0, 1, 0, 1);
        glBegin(GL_QUADS);

        glTexCoord2f(Sprite.green.u, Sprite.green.v);
        glVertex2f(x, y);
        
        glTexCoord2f(Sprite.green.u2, Sprite.green.v);
        glVertex2f(x + widthHealth, y);

        glTexCoord2f(Sprite.green.u2, Sprite.green.v2);
        glVertex2f(x + widthHealth, y + height);

        glTexCoord2f(Sprite.green.u, Sprite.green.v2);
        glVertex2f(x, y + height);
        
        glEnd();
        // Resets the colour to white so later draws are not tinted green.
        glColor4f(1, 1, 1, 1);
		
	}
	
	public void addHP(int amount){
		// Caps at maxHP; the floor of 0 is kept only by takeHP.
		currentHP = Math.min(currentHP + amount, maxHP);
		
	}
	
	public void takeHP(int amount){
		currentHP = Math.max(currentHP - amount, 0);
	}
	
	public int getHP(){
		return currentHP;
	}
	
	public int getMaxHP(){
		return maxHP;
	}
	
	public void setX(int x){
		this.x = x;
	}

	public void setY(int y){
		this.y = y;
	}
	
}
