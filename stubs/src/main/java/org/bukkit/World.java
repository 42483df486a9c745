// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Block;
import org.bukkit.generator.ChunkGenerator;

public class World {

	private final ChunkGenerator generator;
	private final HashMap<String, Block> blocks = new HashMap<>();

	public World(ChunkGenerator generator) { this.generator = generator; }
	public ChunkGenerator getGenerator() { return generator; }
	/**
	 * The generator is never run here, so every unset block reads as air.
	 */
	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(x, y, z)); }
}
