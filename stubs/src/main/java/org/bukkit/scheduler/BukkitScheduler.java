// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private List<Runnable> tasks = new ArrayList<>();

	/**
	 * Runs only when tick() is called and returns no task.
	 */
	public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }

	public void tick() {
		List<Runnable> now = tasks;
		tasks = new ArrayList<>();
		now.forEach(Runnable::run);
	}
}
