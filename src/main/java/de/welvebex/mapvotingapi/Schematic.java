/*
 * Saves the blocks of a cuboid as text lines relative to an origin, keeps them in memory per map
 * name, and rebuilds them around any location. create fills the cache and writes the file. load
 * fills the cache from the file. paste reads only the cache, so a name must first be created or
 * loaded on the same instance.
 */
package de.welvebex.mapvotingapi;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class Schematic {

	private Main plugin;
	/** Each map's blocks, a line each: offset from the origin, type and data value. */
	private HashMap<String, List<String>> schematics;

	public Schematic(Main main) {
		plugin = main;
		schematics = new HashMap<>();
	}

	private File getFile(String name){
		// The path is <data folder>/Schematics/<name>.txt, and the Schematics folder must already
		// exist for a write to succeed.
		return new File(plugin.getDataFolder() + "/Schematics/", name + ".txt");
	}

	public boolean containsMap(String name){
		return getFile(name).exists();
	}

	public void create(String name, Cuboid cuboid, Location origin){
		List<String> blocks = new ArrayList<>();
		for(Block b : cuboid.getBlocks()){
			// Each line is "dx dy dz TYPE data" split by spaces; a STONE block at (10,70,5) with
			// origin (10,70,5) and data 0 gives "0 0 0 STONE 0".
			blocks.add((b.getX() - origin.getBlockX()) + " " + (b.getY() - origin.getBlockY()) + " " + (b.getZ() - origin.getBlockZ()) + " " + b.getType() + " " + b.getData());
		}
		schematics.put(name, blocks);
		try {
			Files.write(getFile(name).toPath(), blocks, StandardCharsets.UTF_8);
		} catch (IOException ex) {
			// A failed write is only logged; the cached copy stays, so paste still works in this
			// run.
			plugin.getLogger().log(Level.SEVERE, null, ex);
		}
	}

	public void load(String name){
		try {
			schematics.put(name, Files.readAllLines(getFile(name).toPath(), StandardCharsets.UTF_8));
		} catch (IOException ex) {
			plugin.getLogger().log(Level.SEVERE, null, ex);
		}
	}

	public void paste(String name, Location loc){
		// A name that was never created or loaded gives null here and a NullPointerException in
		// the loop.
		for(String line : schematics.get(name)){
			String[] s = line.split(" ");
			Block b = loc.getWorld().getBlockAt(loc.getBlockX() + Integer.parseInt(s[0]), loc.getBlockY() + Integer.parseInt(s[1]), loc.getBlockZ() + Integer.parseInt(s[2]));
			b.setType(Material.getMaterial(s[3]));
			b.setData(Byte.parseByte(s[4]));
		}
	}
}
