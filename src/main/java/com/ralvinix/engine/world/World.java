/*
 * Loads a world description from a classpath resource into a shared list of levels, then uses a
 * progress number stored in world-data/current.curr to pick the current level. The constructor
 * runs loadWorld, and after that render and tick pass straight to the static currentLevel.
 * advanceLevel and resetWorld replace currentLevel with a freshly built Level.
 */
package com.ralvinix.engine.world;

import com.ralvinix.engine.GameState;
import com.ralvinix.engine.Start;
import com.ralvinix.engine.world.level.Level;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class World {
	/**
	 * Static, so every World instance adds to and reads this same list, kept in file order.
	 */
	public static ArrayList<Level> levels = new ArrayList<Level>();
	
	public static Level currentLevel;
	
	public int id;
	public int currLevel;
	public World(String path) {
		
		loadWorld(path);
		
	}
	
	public void saveLevel(int level) {
		// Saved as hex of level times ten: level 3 gives 30, written "1e", and loadWorld turns it
		// back with parseInt(..., 16) / 10.
		String levelPath = Integer.toHexString(level * 10) + "";
		
		PrintWriter writer = null;
		
		try {
			writer = new PrintWriter("world-data/current.curr");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		writer.println(levelPath);
		
		writer.close();
	}
	
	public void loadWorld(String path) {
		String line;
		BufferedReader br = new BufferedReader(new InputStreamReader(World.class.getResourceAsStream(path)));
		
		try {
			while((line = br.readLine()) != null)
			{
				if(line.isEmpty()) continue;
				if(line.startsWith("world"))
				{
					// The three characters at indices 6 to 8 become the world id.
					id = Integer.parseInt(line.substring(6, 9));
					System.err.println(line.substring(6, 9));
					System.err.println(id + "");
				}
				
				if(line.startsWith("currLevel")) {
					File f = new File("world-data/");
					
					System.out.println(f + (f.exists()?" is found":" is missing"));
					
					if(!f.exists()) f.mkdir();
					
					f = new File("world-data/current.curr");
					// On a first run the file is created and given level 1, so the read below
					// finds a line to parse.
					if(!f.exists()) { f.createNewFile();
					
						currLevel = 1;
						
						saveLevel(1);
					}
					
					BufferedReader levelRead = new BufferedReader(new FileReader("world-data/current.curr"));
					
					currLevel = Integer.parseInt(levelRead.readLine(), 16) / 10;
					levelRead.close();
				}
				
				if(line.startsWith("level"))
				{
					// Splits on single quotes and skips empty tokens, so "level'2'path'a.png'"
					// yields level, 2, path, a.png.
					StringTokenizer stk = new StringTokenizer(line, "'");
					
					stk.nextToken(); // level
					
					int level_id = Integer.parseInt(stk.nextToken());
					
					stk.nextToken(); // path
					
					String level_path = stk.nextToken();
					
					System.err.println(level_id + ", " + level_path);
					levels.add(new Level(level_path, level_id));
				}
			}
			br.close();
		} catch (IOException e) {}
		
		// Runs after the whole file is read, so line order doesn't matter; if no id matches,
		// currentLevel keeps its earlier value.
		for(Level l : levels)
		{
			if(l.id == currLevel)
			{
				currentLevel = l;
			}
		}
	}
	
	public void render() {
		currentLevel.render();
	}
	
	public void tick() {
		currentLevel.tick();
	}
	
	public void advanceLevel() {
		currLevel = currentLevel.id;
		// The current id is used as a list index, so with ids numbered from 1 in list order this
		// loads the next level; past the end it wraps to the first level and goes to the menu.
		if((levels.size() - 1) >= currLevel) {
			currentLevel = new Level(levels.get(currLevel).path, levels.get(currLevel).id);
		} else {
			currentLevel = new Level(levels.get(0).path, levels.get(0).id);
			
			Start.gameState = GameState.MENU;
		}
	}
	
	public void resetWorld() {
		currentLevel = new Level(levels.get(0).path, levels.get(0).id);
		saveLevel(currentLevel.id);
		
		Start.gameState = GameState.MENU;
	}
}
