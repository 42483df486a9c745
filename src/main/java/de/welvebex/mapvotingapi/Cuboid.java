package de.welvebex.mapvotingapi;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;

public class Cuboid {

	private World world;
	private int x1, y1, z1, x2, y2, z2;

	public Cuboid(Location loc1, Location loc2) {
		this(loc1.getWorld(), loc1.getBlockX(), loc1.getBlockY(), loc1.getBlockZ(), loc2.getBlockX(), loc2.getBlockY(), loc2.getBlockZ());
	}

	public Cuboid(World world, int x1, int y1, int z1, int x2, int y2, int z2) {
		this.world = world;
		this.x1 = Math.min(x1, x2);
		this.y1 = Math.min(y1, y2);
		this.z1 = Math.min(z1, z2);
		this.x2 = Math.max(x1, x2);
		this.y2 = Math.max(y1, y2);
		this.z2 = Math.max(z1, z2);
	}

	public ArrayList<Block> getBlocks(){
		ArrayList<Block> blocks = new ArrayList<>();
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
