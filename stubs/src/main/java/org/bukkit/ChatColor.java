// Stand-in for the Bukkit server API.
package org.bukkit;

public final class ChatColor {

	public static String stripColor(String input) { return net.md_5.bungee.api.ChatColor.stripColor(input); }
}
