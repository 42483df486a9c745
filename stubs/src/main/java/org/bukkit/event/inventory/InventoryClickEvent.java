// Stand-in for the Bukkit server API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private static final HandlerList handlers = new HandlerList();
	private final Player who;
	private final Inventory clicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player who, Inventory clicked, int slot) {
		this.who = who;
		this.clicked = clicked;
		this.slot = slot;
	}

	public Player getWhoClicked() { return who; }
	public Inventory getClickedInventory() { return clicked; }
	/**
	 * The slot indexes the given inventory directly, while Bukkit reads the item through the
	 * view's raw slot.
	 */
	public ItemStack getCurrentItem() { return clicked.getItem(slot); }
	@Override
	public boolean isCancelled() { return cancelled; }
	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }
	@Override
	public HandlerList getHandlers() { return handlers; }
}
