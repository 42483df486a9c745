// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public short getDurability() { return durability; }
	public ItemMeta getItemMeta() { return meta.clone(); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

	@Override
	public boolean equals(Object o) {
		ItemStack s = o instanceof ItemStack ? (ItemStack) o : null;
		return s != null && type == s.type && amount == s.amount && durability == s.durability && meta.equals(s.meta);
	}
}
