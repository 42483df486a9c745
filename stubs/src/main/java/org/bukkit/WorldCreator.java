// Stand-in for the Bukkit server API.
package org.bukkit;

import org.bukkit.generator.ChunkGenerator;

public class WorldCreator {

	private final String name;
	private ChunkGenerator generator;

	public WorldCreator(String name) { this.name = name; }
	public String name() { return name; }

	public WorldCreator generator(ChunkGenerator generator) {
		this.generator = generator;
		return this;
	}

	public ChunkGenerator generator() { return generator; }
}
