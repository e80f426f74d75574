/*
 * Builds a playable level from a text resource whose id, ppos, back and fore lines set the level
 * number, the player start and two images; the images' pixel colours become 80 by 45 grids of 16
 * pixel tiles. tick advances tiles, enemies, the player's shots, enemy shots and the player, then
 * removes queued projectiles, and render draws the same things in layered order. Enemy and
 * projectile code reaches this instance through World.currentLevel and adds to its removal lists.
 * It also offers A* path search over the back grid, a door toggle and an enemy proximity test.
 */
package com.ralvinix.engine.world.level;

import com.ralvinix.engine.graphics.Font;
import com.ralvinix.engine.graphics.Sprite;
import com.ralvinix.engine.world.World;
import com.ralvinix.engine.world.entity.Enemy;
import com.ralvinix.engine.world.entity.EnemyBossOne;
import com.ralvinix.engine.world.entity.Player;
import com.ralvinix.engine.world.entity.Projectile;
import com.ralvinix.engine.world.level.tile.Tile;
import com.ralvinix.engine.world.level.tile.TileAmmo;
import com.ralvinix.engine.world.level.tile.TileBlank;
import com.ralvinix.engine.world.level.tile.TileBrickFloor;
import com.ralvinix.engine.world.level.tile.TileBrickWall;
import com.ralvinix.engine.world.level.tile.TileComputer1;
import com.ralvinix.engine.world.level.tile.TileDoor;
import com.ralvinix.engine.world.level.tile.TileDoorControl;
import com.ralvinix.engine.world.level.tile.TileExit;
import com.ralvinix.engine.world.level.tile.TileFirstAid;
import com.ralvinix.engine.world.level.tile.TileSpawnBasicEnemy;
import com.ralvinix.engine.world.level.tile.TileSpawnBigEnemy;
import com.ralvinix.engine.world.level.tile.TileSpawnSpeedEnemy;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

import javax.imageio.ImageIO;

public class Level {

	public String path;

	/**
	 * Indexed [column][row]; cell (c, r) holds a tile centred at pixel (8 + 16c, 8 + 16r), so a
	 * pixel x divided by 16 gives the column back.
	 */
	public Tile[][] backTiles = new Tile[80][45];
	public Tile[][] foreTiles = new Tile[80][45];

	public int id;

	public boolean isDoorOpen = false;
	/**
	 * Latches true once any enemy has existed, so an empty enemy list opens the door only after
	 * enemies were present, not on a level that never had any.
	 */
	public boolean dead = false;

	public ArrayList<Enemy> enemy = new ArrayList<Enemy>();

	public Player player = new Player(0, 0, 16, 16);

	/**
	 * Queues of shots to drop. tick removes them after its loops and clears them, because removing
	 * inside the for-each loops would break the iteration.
	 */
	public List<Projectile> removeProjectiles = new ArrayList<Projectile>();
	public List<Projectile> enemyProjectiles = new ArrayList<Projectile>();

	public List<Projectile> enemyRemove = new ArrayList<Projectile>();

	/**
	 * id is set by loadLevel from the file's id line, not from ID.
	 */
	public Level(String path, int ID) {
		super();
		this.path = path;
		loadLevel(path);
	}

	/**
	 * Draws the back tile and then the fore tile of each cell, then enemies, enemy shots, the
	 * player and the level label, so later items cover earlier ones. Every cell of both grids must
	 * already be filled, or render throws on the null tile.
	 */
	public void render() {
		for (int x = 0; x < backTiles.length; x++) {
			for (int y = 0; y < backTiles[0].length; y++) {
				backTiles[x][y].render();
				foreTiles[x][y].render();
			}
		}

		for (Enemy e : enemy) {
			e.render();
		}

		for (Projectile p : enemyProjectiles) {
			p.render();
		}

		player.render();
		Font.render("Level: " + id, 1120, 10, 3);
	}

	/**
	 * Runs one frame in a fixed order: door state, tiles, enemies, shot checks, enemy shots,
	 * queued removals, then the player.
	 */
	public void tick() {
		if (enemy.size() > 0) {
			dead = true;
		}
		// Example: a level starts with 3 enemies, so dead turns true. Once the last one is removed
		// the list is empty, and the door opens on the next tick.
		if (enemy.size() == 0 && dead) {
			isDoorOpen = true;
		}
		for (int x = 0; x < backTiles.length; x++) {
			for (int y = 0; y < backTiles[0].length; y++) {
				backTiles[x][y].tick();
				foreTiles[x][y].tick();
			}
		}

		// At most one enemy dies per tick, because the break leaves the for-each right after
		// enemy.remove; continuing the loop would throw ConcurrentModificationException. The dead
		// enemy's removeProj shots are also taken out of the player's proj list.
		for (Enemy e : enemy) {
			e.tick();
			e.checkShots();
			if (e.checkHealth()) {
				enemy.remove(e);
				player.stats.addKill();
				player.proj.removeAll(e.removeProj);
				break;
			}
		}

		player.checkShots();

		// Enemy shots queue themselves in enemyRemove here instead of leaving the list. check may
		// replace World.currentLevel with a fresh Level when the player's health is 0 or less, and
		// the rest of this tick still runs on this instance.
		for (Projectile p : enemyProjectiles) {
			p.tick();
			p.check();
		}
		// Clearing after removeAll keeps entries that were already handled from being applied
		// again next frame.
		player.proj.removeAll(removeProjectiles);
		removeProjectiles.clear();

		enemyProjectiles.removeAll(enemyRemove);
		enemyRemove.clear();

		player.tick();

	}

	/**
	 * Each value sits between single quotes, so splitting on the quote gives the key first: id'3'
	 * yields id then 3, and ppos'40','80' yields ppos, 40, the comma, then 80. Each key is tested
	 * separately and empty lines are skipped. An IOException ends reading without a message. A
	 * level needs both a back and a fore line, so that both grids get filled.
	 */
	public void loadLevel(String path) {
		BufferedReader br = new BufferedReader(new InputStreamReader(
				Level.class.getResourceAsStream(path)));
		String line;
		try {
			while ((line = br.readLine()) != null) {
				if (line.isEmpty())
					continue;
				if (line.startsWith("id")) {
					StringTokenizer stk = new StringTokenizer(line, "'");
					stk.nextToken();
					id = Integer.parseInt(stk.nextToken());
					System.err.println(line.substring(4, 5));
					System.err.println(id);
				}
				if (line.startsWith("ppos")) {
					StringTokenizer stk = new StringTokenizer(line, "'");
					stk.nextToken();
					player.x = Integer.parseInt(stk.nextToken());
					stk.nextToken();
					player.y = Integer.parseInt(stk.nextToken());
				}
				if (line.startsWith("back")) {
					StringTokenizer stk = new StringTokenizer(line, "'");
					stk.nextToken();
					String imagePath = stk.nextToken();
					System.err.println(imagePath);
					setBackTiles(imagePath);
				}
				if (line.startsWith("fore")) {
					StringTokenizer stk = new StringTokenizer(line, "'");
					stk.nextToken();
					String imagePath = stk.nextToken();
					System.err.println(imagePath);
					setForeTiles(imagePath);
				}
			}
			br.close();
		} catch (IOException e) {
		}
	}

	/**
	 * Maps each pixel (x, y) of the image to backTiles[x][y], so the image must be at most 80 by
	 * 45 pixels. Colours not listed leave the cell as it was, and if reading fails img stays null
	 * and getWidth throws.
	 */
	public void setBackTiles(String path) {
		BufferedImage img = null;
		try (InputStream in = Level.class.getResourceAsStream(path)) {
			img = ImageIO.read(in);
		} catch (IOException e) {
		}

		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				int tile = img.getRGB(x, y);
				switch (tile) {
					// Brick floor
					case 0xFF000000:
						// Tile centres are offset by 8, so pixel (2, 0) becomes a tile at (40, 8).
						backTiles[x][y] = new TileBrickFloor(8 + x * 16,
								8 + y * 16, 16, 16);
						break;
					// Brick Wall Tetris
					case 0xFFFFFF88:
						// The wall cases use the eight wall_brick_tetris sprites 0 to 7 and mark
						// each wall impassable, which blocks both shots and path search.
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[0], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFF99:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[1], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFAA:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[2], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFBB:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[3], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFCC:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[4], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFDD:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[5], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFEE:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[6], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFFF:
						backTiles[x][y] = new TileBrickWall(
								Sprite.wall_brick_tetris[7], 8 + x * 16,
								8 + y * 16, 16, 16);
						backTiles[x][y].canPass = false;
						break;
				}
			}
		}
	}

	/**
	 * Uses the same pixel-to-cell mapping as setBackTiles, but the default branch fills every
	 * unlisted colour with a TileBlank, so every cell the image covers gets a tile.
	 */
	public void setForeTiles(String path) {
		BufferedImage img = null;
		try (InputStream in = Level.class.getResourceAsStream(path)) {
			img = ImageIO.read(in);
		} catch (IOException e) {
		}

		for (int x = 0; x < img.getWidth(); x++) {
			for (int y = 0; y < img.getHeight(); y++) {
				int tile = img.getRGB(x, y);
				switch (tile) {
					case 0xFF000000: //Enemy Basic
						foreTiles[x][y] = new TileSpawnBasicEnemy(8 + x * 16, 8 + y * 16);
						break;
					case 0xFF000001: //Enemy Speed
						foreTiles[x][y] = new TileSpawnSpeedEnemy(8 + x * 16, 8 + y * 16);
						break;
					case 0xFF000002: //Enemy Big
						foreTiles[x][y] = new TileSpawnBigEnemy(8 + x * 16, 8 + y * 16);
						break;
					case 0xFF0000A0:
						foreTiles[x][y] = new TileAmmo(8 + x * 16, 8 + y * 16, 16, 16);
						break;
					case 0xFF0000B0:
						foreTiles[x][y] = new TileFirstAid(8 + x * 16, 8 + y * 16, 16, 16);
						break;
					case 0xFF0000C0:
						foreTiles[x][y] = new TileExit(8 + x * 16, 8 + y * 16, 16, 16);
						break;
					// Door controls, computers and both door kinds are made impassable. Projectile
					// checks read canPass on this fore grid, while findPath reads only the back
					// grid.
					case 0xFFA0FF6D:
						foreTiles[x][y] = new TileDoorControl(8 + x * 16, 8 + y * 16, 16, 16);
						foreTiles[x][y].canPass = false;
						break;
					case 0xFFFF0000:
						foreTiles[x][y] = new TileComputer1(8 + x * 16, 8 + y * 16);
						foreTiles[x][y].isSpace = true;
						foreTiles[x][y].canPass = false;
						break;
					case 0xFFFFF499:
						foreTiles[x][y] = new TileDoor(8 + x * 16, 8 + y * 16,
								16, 16, 0);
						foreTiles[x][y].canPass = false;
						break;
					case 0xFFFFF4A0:
						foreTiles[x][y] = new TileDoor(8 + x * 16, 8 + y * 16,
								16, 16, false);
						foreTiles[x][y].canPass = false;
						break;
					case 0xFFFFFFFF:
						foreTiles[x][y] = new Tile(Sprite.blank, 8 + x * 16,
								8 + y * 16, 16, 16);
						break;
					default:
						foreTiles[x][y] = new TileBlank(8 + x * 16, 8 + y * 16);
						break;

				}
			}
		}
	}

	// === A* PATHFINDING === //
	// START
	private Comparator<Node> sortOpenList = new Comparator<Node>() {
		// Orders nodes by ascending fCost, so after sorting the cheapest open node is first.
		@Override
		public int compare(Node N0, Node N1) {
			if (N0.fCost > N1.fCost)
				return 1;
			if (N0.fCost < N1.fCost)
				return -1;
			return 0;
		}
	};

	/**
	 * Returns the route as a list running from dest back to start, with start last, or null once
	 * the open list empties without reaching dest. Each step sorts the open list, takes the
	 * cheapest node, closes it and expands its four edge neighbours.
	 */
	public List<Node> findPath(Tile start, Tile dest) {
		List<Node> openList = new ArrayList<Node>();
		List<Node> closedList = new ArrayList<Node>();
		Node current = new Node(start, null, 0, getDist(start, dest));
		openList.add(current);
		while (openList.size() > 0) {
			Collections.sort(openList, sortOpenList);
			current = openList.get(0);
			if (dest.equals(current.tile)) {
				List<Node> path = new ArrayList<Node>();
				while (current.parent != null) {
					path.add(current);
					current = current.parent;
				}
				path.add(current);
				openList.clear();
				closedList.clear();
				return path;
			}

			openList.remove(current);
			closedList.add(current);

			// i runs over a 3 by 3 block around the current cell. Only 1, 3, 5 and 7 remain,
			// giving offsets (0,-1), (-1,0), (1,0) and (0,1).
			for (int i = 0; i < 9; i++) {
				// Skip the centre and the diagonal neighbours
				if (i == 4)
					continue;
				if (i == 0)
					continue;
				if (i == 2)
					continue;
				if (i == 6)
					continue;
				if (i == 8)
					continue;

				// current tiles coords
				int x = current.tile.x;
				int y = current.tile.y;

				// get extra values required to properly set off adjacent tiles
				int xi = (i % 3) - 1;
				int yi = (i / 3) - 1;

				// Neighbours outside the 80 by 45 grid are skipped before the array is indexed.
				if (x / 16 + xi < 0 || y / 16 + yi < 0
						|| x / 16 + xi >= 80 || y / 16 + yi >= 45)
					continue;

				// Looks tiles up through World.currentLevel, not this instance, and tests only the
				// back tile's canPass.
				Tile at = World.currentLevel.backTiles[x / 16 + xi][y / 16 + yi];

				if (!at.canPass) continue;

				// Orthogonal neighbours sit 16 pixels apart, which getDist turns into 1, so a step
				// normally adds 1.
				double gCost = current.gCost + (getDist(current.tile, at) == 1 ? 1
						: 0.95);
				double hCost = getDist(at, dest);

				Node node = new Node(at, current, gCost, hCost);

				// A neighbour that is already closed is skipped unless its new cost is below the
				// current node's cost. One that is already open is added again only under that
				// same condition, so a tile can appear in the open list more than once.
				if (NodeInList(closedList, at) && gCost >= current.gCost)
					continue;

				if (!NodeInList(openList, at) || gCost < current.gCost) {
					openList.add(node);
				}
			}
		}

		closedList.clear();
		return null;
	}

	/**
	 * Matches by the tile's equals and scans the whole list on each call.
	 */
	private boolean NodeInList(List<Node> list, Tile tile) {
		for (Node n : list) {
			if (n.tile.equals(tile))
				return true;
		}
		return false;
	}

	/**
	 * The distance is in tiles; orthogonal neighbours are 1 apart.
	 */
	private double getDist(Tile start, Tile dest) {
		// Example: centres (8, 8) and (56, 8) give dx -48 and dy 0, so the distance is 48 / 16 = 3
		// tiles.
		double dx = start.x - dest.x;
		double dy = start.y - dest.y;
		return Math.sqrt(dx * dx + dy * dy) / 16;
	}

	// ===END===//

	public void switchDoor() {
		// tick sets the flag true again on every frame where the enemy list is empty after enemies
		// existed, so closing the door then does not last.
		if (isDoorOpen) {
			isDoorOpen = false;
		} else {
			isDoorOpen = true;
		}
	}

	/**
	 * True when the player's rectangle meets a square around (enemy.x, enemy.y). The square
	 * reaches 96 pixels to each side (192 across) for ordinary enemies and 168 to each side (336
	 * across) for EnemyBossOne.
	 */
	public boolean checkPlayer (Enemy enemy) {
		//x - regular width /square (96)
		if (!(enemy instanceof EnemyBossOne)) {
			if (player.intersects(
					new Rectangle(enemy.x - 96, enemy.y - 96, 192, 192))) {
				return true;
			}
		//Boss enemies get a larger detection square.
		} else {
			if (player.intersects(
					new Rectangle(enemy.x - 168, enemy.y - 168, 336, 336))) {
				return true;
			}
		}
		return false;
	}

}
