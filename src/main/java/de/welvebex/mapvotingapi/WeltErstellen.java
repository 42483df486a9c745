package de.welvebex.mapvotingapi;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.generator.ChunkGenerator;

public class WeltErstellen {

	private Main plugin;

	public WeltErstellen(Main main) {
		plugin = main;
	}

	/** Creates the world, or takes the loaded one, with chunks of air only. */
	public World createVoid(String name){
		WorldCreator wc = new WorldCreator(name);
		wc.generator(new ChunkGenerator() {
			@Override
			public byte[] generate(World world, Random random, int x, int z){
				// 16*16*128 = 32768 zero bytes, one whole chunk column.
				return new byte[16 * 16 * 128];
			}
		});
		return plugin.getServer().createWorld(wc);
	}
}
