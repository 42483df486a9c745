// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	public static World getWorld(String name) { return server.getWorld(name); }
	public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	/**
	 * The owner is ignored here, while Bukkit keeps it as the inventory holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(title, size); }
}
