// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerQuitEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();

	public PlayerQuitEvent(Player who) { super(who); }
	@Override
	public HandlerList getHandlers() { return handlers; }
}
