/*
 * Runs the vote through player events. Right-clicking while holding a map item opens an inventory
 * of map icons titled §eMapVote. Clicking an icon fires a cancellable MapVotingEvent and, unless
 * it is cancelled, records one vote per player. Quitting takes that vote back.
 */
package de.welvebex.mapvotingapi;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MapEvents implements Listener {

	private Main plugin;

	public MapEvents(Main main) {
		plugin = main;
		plugin.getServer().getPluginManager().registerEvents(this, main);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (p.getItemInHand() != null) {
			if (p.getItemInHand().getType().equals(Material.MAP)) {
				if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					openMapInv(p);
				}
			}
		}
	}
	
	/**
	 * Holds one entry per player; it blocks a second vote and tells onQuit which map to decrement.
	 */
	private HashMap<Player,Map> voter = new HashMap<>();
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		if(e.getClickedInventory() != null && e.getCurrentItem() != null){
			// Clicks in this inventory are cancelled so icons cannot be taken out. The clicked
			// item's color-stripped display name is then looked up as a map name.
			if(e.getClickedInventory().getTitle().equalsIgnoreCase("§eMapVote")){
				e.setCancelled(true);
				if(plugin.mm.getMap(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())) != null){
					Map map = plugin.mm.getMap(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
					MapVotingEvent event = new MapVotingEvent(p,map,plugin.prefix + "Du hast für die Map: " + map.getColoredName() + "§r gevotet");
					Bukkit.getPluginManager().callEvent(event);
					// Listeners may cancel the event or reword its message. The vote, the removal
					// of the held item and the voter entry happen only if the event is not
					// cancelled and the player has not voted yet.
					if(!event.isCancelled() && !voter.containsKey(p)){
						event.getKlickedMap().addVote();
						p.closeInventory();
						p.sendMessage(event.getMessage());
						p.getInventory().remove(p.getItemInHand());
						voter.put(p, event.getKlickedMap());
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		if(voter.containsKey(e.getPlayer())){
			voter.get(e.getPlayer()).removeVote();
		}
		voter.remove(e.getPlayer());
	}
	
	public void openMapInv(Player p) {
		// Rows are maps/9 + 1, so 5 maps give 9 slots and 9 maps give 18. Panes fill every slot
		// first, then icons overwrite from slot 0.
		Inventory inv = Bukkit.createInventory(null, (plugin.mm.getAmountofMaps() / 9 + 1) * 9, "§eMapVote");
		ItemStack is = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 9);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(" ");
		is.setItemMeta(im);
		for (int i = 0; i < inv.getSize(); i++) {
			inv.setItem(i, is);
		}
		int i = 0;
		for (Map t : plugin.mm.getMaps()) {
			inv.setItem(i++, t.getIcon());
		}
		p.openInventory(inv);
	}
}
