/*
 * Base for enemies that walk a tile path, shoot when the level's checkPlayer sees the player, take
 * hits from player projectiles and hurt the player on contact. Subclasses call move and
 * checkPlayer from tick. move follows the path list node by node and calls newPath whenever the
 * list is missing or empty. Health lives in healthGui, which render also draws above the enemy.
 */
package com.ralvinix.engine.world.entity;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.gui.GuiHealth;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.level.Level;
import com.ralvinix.engine.world.level.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.lwjgl.opengl.GL11.*;

public class Enemy extends Mob {
	private static final long serialVersionUID = 1L;
	
	public ArrayList<Projectile> removeProj = new ArrayList<Projectile>();
	
	protected int dir = 0;
	protected int movCycle = 0, movCount = 0;
	protected boolean playerNear = true;
	
	protected GuiHealth healthGui;
	
	public int maxHealth = 3, health = 3;
	
	protected int countHit = 0;

	/**
	 * Nodes to visit in order; move consumes the head node once it is reached.
	 */
	protected List<Node> path;
	/**
	 * Sets only how far ahead the passability probe looks; each step in move is still one unit.
	 */
	protected float speed = 0.5f;
	
	public Enemy(Sprite[][] sprite, int x, int y, int width, int height, float speed,  int maxHealth, int health) {
		super(sprite, x, y, width, height);
		
		this.speed = speed;
		this.health = health;
		this.maxHealth = maxHealth;
		healthGui = new GuiHealth(x + width - 16, y + height - 12, width, 4, maxHealth, health);
	}
	
	public void render() {
		// The bar is placed from x and y, while the sprite below is centred on xpos and ypos.
		healthGui.setX(x - width / 2);
		healthGui.setY(y - height / 2);
		healthGui.tick();
		healthGui.render();
		
		for(Projectile p : proj) {
			p.render();
		}
		
		glBindTexture(GL_TEXTURE_2D, spr[sprDir][sprAni].texture.texture);
		glBegin(GL_QUADS);
			glTexCoord2f(spr[sprDir][sprAni].u, spr[sprDir][sprAni].v); 
			glVertex2f((float) xpos - width / 2, (float) ypos - height / 2);
			
			glTexCoord2f(spr[sprDir][sprAni].u2, spr[sprDir][sprAni].v); 
			glVertex2f((float) xpos + width / 2, (float) ypos - height / 2);
			
			glTexCoord2f(spr[sprDir][sprAni].u2, spr[sprDir][sprAni].v2); 
			glVertex2f((float) xpos + width / 2, (float) ypos + height / 2);
			
			glTexCoord2f(spr[sprDir][sprAni].u, spr[sprDir][sprAni].v2); 
			glVertex2f((float) xpos - width / 2, (float) ypos + height / 2);
		glEnd();
		
		if(this instanceof EnemyBossOne) {
			Font.render("Boss Health " + healthGui.getHP() + "/" + healthGui.getMaxHP(), 540, 20, 3);
		}
	}

	public void move() {
		
		healthGui.tick();
		
		movCount++;
		
		// A frame advances after 16 calls and movCycle wraps through 0 to 3, so a full walk cycle
		// takes 64 calls.
		if(movCount > 15) {
			movCycle++;
		
			if(movCycle > 3) {
				movCycle = 0;
			}
		
			movCount = 0;
		}
		
		if(path != null && path.size() > 0)
		{
			if(World.currentLevel.checkPlayer(this)) {
				shoot(this, Weapons.PISTOL);
			}
			
			int nx = path.get(0).tile.x;
			int ny = path.get(0).tile.y;
			
			// Checks the foreground tile just past the leading edge, at (x + width / 2 + speed) /
			// 16; the x and y steps are separate, so a diagonal move is possible.
			if(x < nx && World.currentLevel.foreTiles[(int) (x + (width / 2) + speed) / 16][y / 16].canPass)
			{
				// dir picks the sprite row: 2 for +x, 3 for -x, 0 for +y, 1 for -y.
				dir = 2;
				xpos += 1;
			}
			else if(x > nx && World.currentLevel.foreTiles[(int) (x - (width / 2) - speed) / 16][y / 16].canPass)
			{
				dir = 3;
				xpos -= 1;
			}
			
			if(y < ny && World.currentLevel.foreTiles[x / 16][(int) (y + (height / 2) + speed) / 16].canPass)
			{
				dir = 0;
				ypos += 1;
			}
			else if(y > ny && World.currentLevel.foreTiles[x / 16][(int) (y - (height / 2) - speed) / 16].canPass)
			{
				dir = 1;
				ypos -= 1;
			}
			
			// The head node is dropped only on an exact match; if a wall blocks one axis, the
			// enemy stays on this node.
			if(x == nx && y == ny)
			{
				path.remove(path.get(0));
			}
			
			x = (int) xpos;
			y = (int) ypos;
		}
		else {
			playerNear = false;
			
			if(World.currentLevel.checkPlayer(this)) {
				playerNear = true;
				System.out.println("In 5 Blocks");
			}
			
			newPath();
			movCycle = 0;
		}
		
		sprDir = dir;
		sprAni = movCycle;
	}
	
	public void newPath() {
		if(path != null) path.clear();
		// Random tile inside an 80 by 45 grid. nextInt(70) > 30 passes for 31 to 69, which is 39
		// of the 70 values.
		int x = new Random().nextInt(80);
		int y = new Random().nextInt(45);
		
		if(World.currentLevel.backTiles[x][y].canPass && World.currentLevel.foreTiles[x][y].canPass && new Random().nextInt(70) > 30)
		{
			// The random target goes first and the enemy's own tile second. If no path is found,
			// path stays cleared, so the next move tries again.
			List<Node> nodes = World.currentLevel.findPath(World.currentLevel.backTiles[x][y], World.currentLevel.backTiles[this.x / 16][this.y / 16]);
			
			if(nodes != null)
			{
				path = nodes;
			}
			else
			{
				System.out.println("No Path");
			}
			
		}
	}
	
	public void newPathCoord(int x, int y) {
		// Unlike newPath there is no null check, so path must already be set.
		path.clear();
		
		if(World.currentLevel.backTiles[x][y].canPass && World.currentLevel.foreTiles[x][y].canPass && new Random().nextInt(70) > 30)
		{
			List<Node> nodes = World.currentLevel.findPath(World.currentLevel.backTiles[x][y], World.currentLevel.backTiles[this.x / 16][this.y / 16]);
			
			if(nodes != null)
			{
				path = nodes;
			}
			else
			{
				System.out.println("No Path");
			}
		}
	}
	
	public void checkShots()
	{
		for(Projectile p : World.currentLevel.player.proj)
		{
			// A hit needs the projectile fully inside the enemy's centred box on both axes;
			// touching the edge doesn't count.
			if(p.x - (p.width / 2.0f) > x - (width / 2) && p.x + (p.width / 2.0f) < x + (width / 2))
			{
				if(p.y - (p.height / 2.0f) > y - (height / 2) && p.y + (p.height / 2.0f) < y + (height / 2))
				{
					World.currentLevel.removeProjectiles.add(p);
					
					healthGui.takeHP(1);
				}
			}
		}
	}
	
	public void checkPlayer() {
		// countHit stops at 15, so contact damage of 1 HP lands at most once every 15 calls.
		if(countHit < 15) {
			countHit++;
		}
		
		if(intersects(World.currentLevel.player) && World.currentLevel.player.healthBar.getHP() <= 0) {
			// If the player is touching with no HP left, the level is rebuilt from its own path
			// and id.
			World.currentLevel = new Level(World.currentLevel.path, World.currentLevel.id);
		} else if(intersects(World.currentLevel.player) && countHit >= 15) {
			World.currentLevel.player.healthBar.takeHP(1);
			
			countHit = 0;
		}
	}
	
	public boolean checkHealth() {
		if(healthGui.getHP() <= 0) {
			return true;
		} else {
			return false;
		}
	}
}
