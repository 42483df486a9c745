/*
 * Turns two corner locations into inclusive block bounds in the first corner's world and lists
 * every block in that box, which Schematic.create saves relative to an origin.
 */
package de.welvebex.mapvotingapi;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class Cuboid {

	private World world;
	private int x1, y1, z1, x2, y2, z2;

	public Cuboid(Location loc1, Location loc2) {
		// Only loc1's world is kept; loc2 adds its coordinates and nothing else.
		world = loc1.getWorld();
		// Taking min and max on each axis lets the corners come in any order; X 12 and 10 give x1
		// = 10 and x2 = 12.
		x1 = Math.min(loc1.getBlockX(), loc2.getBlockX());
		y1 = Math.min(loc1.getBlockY(), loc2.getBlockY());
		z1 = Math.min(loc1.getBlockZ(), loc2.getBlockZ());
		x2 = Math.max(loc1.getBlockX(), loc2.getBlockX());
		y2 = Math.max(loc1.getBlockY(), loc2.getBlockY());
		z2 = Math.max(loc1.getBlockZ(), loc2.getBlockZ());
	}

	public ArrayList<Block> getBlocks(){
		ArrayList<Block> blocks = new ArrayList<>();
		// Bounds are inclusive, so corners (10,70,5) and (12,68,3) give 3 × 3 × 3 = 27 blocks,
		// listed x-major, then y, then z.
		for(int x = x1; x <= x2; x++){
			for(int y = y1; y <= y2; y++){
				for(int z = z1; z <= z2; z++){
					blocks.add(world.getBlockAt(x, y, z));
				}
			}
		}
		return blocks;
	}
}
