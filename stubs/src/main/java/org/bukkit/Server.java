// Stand-in for the Bukkit server API.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final HashMap<String, World> worlds = new HashMap<>();
	private final List<Player> players = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Each new Server silently replaces Bukkit's static server, while Bukkit itself refuses to
	 * redefine its server once set.
	 */
	public Server() { Bukkit.server = this; }

	public static void main(String[] args) throws Exception { new Server().load(new File("plugins")); }

	public JavaPlugin load(File pluginsFolder) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
		return plugin;
	}

	public World createWorld(WorldCreator creator) { return worlds.computeIfAbsent(creator.name(), name -> new World(creator.generator())); }
	public World getWorld(String name) { return worlds.get(name); }
	public List<Player> getOnlinePlayers() { return players; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
}
