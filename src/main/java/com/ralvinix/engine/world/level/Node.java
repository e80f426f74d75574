package com.ralvinix.engine.world.level;

import com.ralvinix.engine.world.level.tile.Tile;

/**
 * An A* step: the tile reached, the node it was reached from, the cost so far and the estimate to
 * the goal.
 */
public class Node {

	public Tile tile;
	public Node parent;
	public double fCost, gCost, hCost;

	public Node(Tile tile, Node parent, double gCost, double hCost) {
		this.tile = tile;
		this.parent = parent;
		this.gCost = gCost;
		this.hCost = hCost;
		this.fCost = gCost + hCost;
	}

}
