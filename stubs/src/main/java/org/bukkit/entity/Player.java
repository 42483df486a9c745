// Stand-in for the Bukkit server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player {

	private final Inventory inventory = new Inventory("Player", 36);
	private final List<String> messages = new ArrayList<>();
	private Inventory open;

	public Inventory getInventory() { return inventory; }

	/**
	 * Slot 0 is always the hand here, while Bukkit uses the selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return inventory.getItem(0); }
	public void openInventory(Inventory inventory) { open = inventory; }
	public void closeInventory() { open = null; }
	public Inventory getOpenInventory() { return open; }
	public void sendMessage(String message) { messages.add(message); }
	public List<String> getMessages() { return messages; }
}
