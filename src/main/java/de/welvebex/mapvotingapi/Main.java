/*
 * Starts the plugin. On enable it logs a banner, makes sure the Schematics and Maps folders exist,
 * and builds the shared services in a fixed order. The instance is exposed through the static
 * getMain.
 */
package de.welvebex.mapvotingapi;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
 
	protected String prefix;
	protected MapManager mm;
	protected WeltErstellen w;
	protected static Main main;
	protected Schematic schematic;
	
	@Override
	public void onEnable(){
		getLogger().info(ChatColor.translateAlternateColorCodes('&', "&6==========&5[&3Map API&5]&6=========="));
		getLogger().info(ChatColor.translateAlternateColorCodes('&', "&3API would make by &6" + getDescription().getAuthors()));
		getLogger().info(ChatColor.translateAlternateColorCodes('&', "&3API is in Version: &6" + getDescription().getVersion()));		
		if(!(new File(getDataFolder(),"Schematics").exists())){
			new File(getDataFolder(),"Schematics").mkdirs();
		}
		main = this;
		prefix = "";
		w = new WeltErstellen(this);
		new File(getDataFolder() + "/Maps/").mkdirs();
		schematic = new Schematic(this);
		// Built after w and schematic. Its constructor calls w.createVoid and, through InitMap,
		// schematic.load, so creating it earlier would reach null fields.
		mm = new MapManager(this);
		new MapEvents(this);
		getLogger().info(ChatColor.translateAlternateColorCodes('&', "&3API is without Mistakes started"));
		getLogger().info(ChatColor.translateAlternateColorCodes('&', "&6==========&5[&3Map API&5]&6=========="));
	}
	
	public static Main getMain(){
		return main;
	}
	
	public MapManager getMapManager(){
		return mm;
	}
}
