// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;

/**
 * Not cancellable here, unlike Bukkit's interact event.
 */
public class PlayerInteractEvent extends PlayerEvent {

	private static final HandlerList handlers = new HandlerList();
	private final Action action;

	public PlayerInteractEvent(Player who, Action action) {
		super(who);
		this.action = action;
	}

	public Action getAction() { return action; }
	@Override
	public HandlerList getHandlers() { return handlers; }
}
