/*
 * Represents one voting map: name, color, icon material, builder, vote count, two corners forming
 * a Cuboid, and spawn lists per team. It is backed by a YAML file in the Maps folder, named after
 * the color-stripped name. saveMap writes these values to the file, and InitMap reads them back,
 * rebuilds the region and loads the schematic by name.
 */
package de.welvebex.mapvotingapi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Map {

	private String name;
	private int votes;
	private HashMap<String, ArrayList<Location>> teamlocation;
	private Location loc1;
	private Location loc2;
	private Cuboid map;
	private String color;
	private Material icon;
	private Main plugin;
	private String builder;
	private File file;
	private FileConfiguration cfg;



	/**
	 * Saves at once, so the file exists before saveMap is ever called; any content already in the
	 * file is written back as it was loaded.
	 */
	protected Map(Main main, String name, Location loc1, Location loc2,String color, Material icon, String builder) {
		this.plugin = main;
		this.name = name;
		this.loc1 = loc1;
		this.loc2 = loc2;
		this.map = new Cuboid(loc1, loc2);
		this.color = ChatColor.translateAlternateColorCodes('&', color);
		this.icon = icon;
		this.teamlocation = new HashMap<String, ArrayList<Location>>();
		this.votes = 0;
		this.builder = builder;
		this.file = new File(plugin.getDataFolder() + "/Maps/", ChatColor.stripColor(name) + ".yml");
		this.cfg = YamlConfiguration.loadConfiguration(file);
		save();
	}
	
	/**
	 * Leaves the corners and icon null, so setPos1, setPos2 and setIcon must be called before
	 * saveMap, which reads all three.
	 */
	protected Map(String name, Main plugin) {
		this.name = ChatColor.translateAlternateColorCodes('&', name);
		this.plugin = plugin;
		if(!new File(plugin.getDataFolder() + "/Maps/").exists()){
			new File(plugin.getDataFolder() + "/Maps").mkdirs();
		}
		this.file = new File(plugin.getDataFolder() + "/Maps/", ChatColor.stripColor(name) + ".yml");
		this.cfg = YamlConfiguration.loadConfiguration(file);
		teamlocation = new HashMap<String, ArrayList<Location>>();
		votes = 0;
		builder = "";
		this.save();
	}
	
	/**
	 * Loading constructor: it writes nothing, and InitMap fills the corners, color and icon from
	 * the file.
	 */
	protected Map(String name, Main plugin, String txt) {
		this.name = ChatColor.translateAlternateColorCodes('&', name);
		this.plugin = plugin;
		this.file = new File(plugin.getDataFolder() + "/Maps/", ChatColor.stripColor(name) + ".yml");
		this.cfg = YamlConfiguration.loadConfiguration(file);
		teamlocation = new HashMap<String, ArrayList<Location>>();
		votes = 0;
		builder = "";
	}

	public String getName() {
		return this.name;
	}
	
	public String getColoredName(){
		return this.color + this.name;
	}
	
	public void setPos1(Location pos1){
		this.loc1 = pos1;
	}
	
	public void setPos2(Location pos2){
		this.loc2 = pos2;
	}
	
	protected Location getPos1(){
		return loc1;
	}
	
	/**
	 * Returns false while either corner is missing. Otherwise it rebuilds the Cuboid and stores a
	 * schematic anchored at loc1 only if none exists under this name, so later calls keep the
	 * first stored copy.
	 */
	public boolean CreateRegion(){
		if(loc1 != null && loc2 != null){
			map = new Cuboid(loc1, loc2);
			if(!this.plugin.schematic.containsMap(this.name)){
				this.plugin.schematic.create(this.name, this.map, this.loc1);
			}
			return true;
		}
		return false;
	}

	public void setColor(String color) {
		this.color = ChatColor.translateAlternateColorCodes('&', color);
	}

	public void setIcon(Material m) {
		icon = m;
	}
	
	/**
	 * Builds a new stack on every call, so the lore always shows the current vote count.
	 */
	public ItemStack getIcon(){
		ItemStack is = new ItemStack(icon);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(color + name);
		im.setLore(Arrays.asList("Votes: " + votes));
		is.setItemMeta(im);
		return is;
	}

	public Cuboid getMap() {
		return map;
	}

	public void addVote() {
		votes++;
	}

	public int getVotes() {
		return votes;
	}

	public void setBuilder(String name) {
		builder = name;
	}

	protected String getBuilder() {
		return builder;
	}
	
	protected ArrayList<Location> getTeamSpawns(String team){
		if(teamlocation.containsKey(team)){
			return teamlocation.get(team);
		}
		return new ArrayList<>();
	}
	
	/**
	 * ArrayList.add(index) needs 0 <= i <= the team's current list size, otherwise it throws
	 * IndexOutOfBoundsException. A team's list is created with its first spawn.
	 */
	public void addLocationTeam(String team, int i, Location loc){
		ArrayList<Location> locs = new ArrayList<>();
		if(teamlocation.containsKey(team)){
			locs = teamlocation.get(team);
		}
		locs.add(i,loc);
		teamlocation.put(team,locs);
	}
	
	
	/**
	 * For team Red and id 0 this writes keys Red.0.X, Red.0.Y and so on. The world is always
	 * stored as inGame, and the file is saved on every call.
	 */
	private void setTeamLocationToFile(Location loc,String team, int id){
		cfg.set(team + "." + id + ".World", "inGame");
		cfg.set(team + "." + id + ".X", loc.getX());
		cfg.set(team + "." + id + ".Y", loc.getY());
		cfg.set(team + "." + id + ".Z", loc.getZ());
		cfg.set(team + "." + id + ".Yaw", loc.getYaw());
		cfg.set(team + "." + id + ".Pitch", loc.getPitch());
		save();
		
	}
	
	/**
	 * Missing numbers read as 0, and the world is resolved by its stored name at load time.
	 */
	private Location getTeamLocationFromFile(String team, int id){
		String name = cfg.getString(team + "." + id +".World");
		double x = cfg.getDouble(team + "." + id + ".X");
		double y = cfg.getDouble(team + "." + id + ".Y");
		double z = cfg.getDouble(team + "." + id + ".Z");
		float yaw = (float) cfg.getDouble(team + "." + id + ".Yaw");
		float pitch = (float) cfg.getDouble(team + "." + id + ".Pitch");
		Location loc = new Location(Bukkit.getWorld(name), x, y, z);
		loc.setYaw(yaw);
		loc.setPitch(pitch);
		return loc;
			
	}
	
	/**
	 * Spawn ids run 0, 1, 2 in list order per team, which are the indices InitMap reads back. The
	 * corners go under Pos1 and Pos2 with id 0.
	 */
	public void saveMap(){
		for(String s : teamlocation.keySet()){
			int i = 0;
			for(Location loc : teamlocation.get(s)){
				setTeamLocationToFile(loc, s, i++);
			}
		}
		setTeamLocationToFile(loc1, "Pos1", 0);
		setTeamLocationToFile(loc2, "Pos2", 0);
		cfg.set("color", color);
		cfg.set("Material.Icon", icon.toString());
		cfg.set("builder", builder);
		save();
	}
	
	/**
	 * Every top-level key that isTeam accepts counts as a team. Its ids are read from 0 up to its
	 * child count minus one, so they must be contiguous. Both corners are read before
	 * CreateRegion, which needs them.
	 */
	protected void InitMap(){
		for(String s : cfg.getKeys(false)){
			if(isTeam(s)){
				for(int i=0; i < cfg.getConfigurationSection(s).getKeys(false).size(); i++){
					Location loc = getTeamLocationFromFile(s, i);
					addLocationTeam(s, i, loc);
				}
			}
		}
		loc1 = getTeamLocationFromFile("Pos1", 0);
		loc2 = getTeamLocationFromFile("Pos2", 0);
		this.CreateRegion();
		color = cfg.getString("color");
		icon = Material.getMaterial(cfg.getString("Material.Icon"));
		builder = cfg.getString("builder");
		this.plugin.schematic.load(this.name);
	}
	
	private void save(){
		try {
			cfg.save(file);
		} catch (IOException ex) {
			Logger.getLogger(Map.class.getName()).log(Level.SEVERE, null, ex);
		}
	}
	
	public boolean containstTeamLocation(String team){
		return this.teamlocation.containsKey(team);
	}
	
	/**
	 * These reserved keys are matched case-insensitively; any other top-level key is taken as a
	 * team name.
	 */
	private boolean isTeam(String name){
		return !(name.equalsIgnoreCase("Pos1") || name.equalsIgnoreCase("Pos2") || name.equalsIgnoreCase("Material") || name.equalsIgnoreCase("builder") || name.equalsIgnoreCase("world") || name.equalsIgnoreCase("name") || name.equalsIgnoreCase("color"));
	}

	protected int getTeamSize(){
		return teamlocation.size();
	}
	
	protected Set<String> getTeamNames(){
		return teamlocation.keySet();
	}
	
	public void removeVote(){
		votes--;
	}
	
}
