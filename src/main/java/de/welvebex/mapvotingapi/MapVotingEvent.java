/*
 * A cancellable player event that carries the voted map and a message that listeners may rewrite
 * before the plug-in acts on them.
 */
package de.welvebex.mapvotingapi;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/** Called when a player votes for a map; listeners can cancel the vote or replace its message. */
public class MapVotingEvent extends PlayerEvent implements Cancellable {

	/**
	 * One list is shared by every instance of this event type; getHandlers and the static
	 * getHandlerList must both return it so Bukkit can register and fire handlers.
	 */
	private static final HandlerList handlers = new HandlerList();
	private Map map;
	private String message;
	/**
	 * Starts false; a listener that sets it asks the code that fired the event to drop the vote.
	 */
	private boolean cancelled;

	public MapVotingEvent(Player who, Map map, String message) {
		super(who);
		this.map = map;
		this.message = message;
	}

	public Map getKlickedMap(){
		return map;
	}

	public String getMessage(){
		return message;
	}

	public void setMessage(String message){
		this.message = message;
	}

	@Override
	public boolean isCancelled(){
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel){
		cancelled = cancel;
	}

	@Override
	public HandlerList getHandlers(){
		return handlers;
	}

	public static HandlerList getHandlerList(){
		return handlers;
	}
}
