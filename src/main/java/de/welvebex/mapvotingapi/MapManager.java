/*
 * Keeps the list of voting maps, loaded from the Maps folder at construction, finds maps by name
 * and picks the winner. setWinnerMap announces the result, empties the list and pastes the
 * winner's schematic. After that, team spawns are read from the winner.
 */
package de.welvebex.mapvotingapi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MapManager {

	private Main plugin;
	private ArrayList<Map> maps;
	private Map winner;
	
	protected MapManager(Main main) {
		plugin = main;
		maps = new ArrayList<>();
		loadMaps();
	}

	/**
	 * listFiles returns null if the Maps folder is missing. The last four characters (".yml") are
	 * cut from each file name to get the map name.
	 * A map that was never saved has no Pos1 and is skipped.
	 */
	private void loadMaps() {
		// Creates the inGame world first, because loading maps resolves stored locations by that
		// world name.
		this.plugin.w.createVoid("inGame");
		File file = new File(this.plugin.getDataFolder() + "/Maps/");
		for (File f : file.listFiles()) {
			if(YamlConfiguration.loadConfiguration(f).get("Pos1") == null){
				continue;
			}
			Map map = new Map(f.getName().substring(0, f.getName().length() - 4), this.plugin,"");
			map.InitMap();
			this.maps.add(map);
		}
	}
	
	public Map createMap(String name){
		maps.add(new Map(name,plugin));
		return getMap(name);
	}
	
	public Map getMap(String name){
		Map b = null;
		for(Map m : maps){
			// Compares color-stripped names case-insensitively after translating & codes, so
			// &aDesert matches desert. If several maps match, the last one in the list is
			// returned.
			if(ChatColor.stripColor(m.getName()).equalsIgnoreCase(ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', name)))){
				b = m;
			}
		}
		return b;
	}

	public void setWinnerMap(){
		// Shuffling first breaks ties at random. Only a strictly higher count replaces the current
		// winner, so with A 2, B 3 and C 3, whichever of B and C comes first after the shuffle
		// wins.
		Collections.shuffle(maps);
		for(Map m : maps){
			if(winner == null){
				winner = m;
			}else{
				if(winner.getVotes() < m.getVotes()){
					winner = m;
				}
			}
		}
		if(winner == null){
			return;
		}
		for(Player p : Bukkit.getOnlinePlayers()){
			p.getInventory().remove(new ItemStack(Material.MAP));
			p.sendMessage(plugin.prefix + winner.getColoredName() + " §bhat gewonnen mit: §5" + winner.getVotes() + " §bvotes");
			p.sendMessage(plugin.prefix + "Die Map wurde gebaut von: §5" + winner.getBuilder());
		}
		maps.clear();
		// Pasting runs later as a scheduled task on the server thread. winner stays set after the
		// list is cleared, so getTeamLocation still works.
		Bukkit.getScheduler().runTask(plugin, new Runnable() {
			public void run(){
				plugin.schematic.paste(winner.getName(), winner.getPos1());
			}
		});
	}
	
	public Map getWinner(){
		return winner;
	}
	
	public int getAmountofMaps(){
		return this.maps.size();
	}
	
	public ArrayList<Map> getMaps(){
		return this.maps;
	}
	
	public ArrayList<Location> getTeamLocation(String teamname){
		return winner.getTeamSpawns(teamname);
	}
	
	public static MapManager getManager() {
		return Main.main.mm;
	}
	
	public void setprefix(String prefix){
		this.plugin.prefix = prefix;
	}
}
