/*
 * JUnit tests that boot the plug-in on a small fake server in a fresh temporary folder, place two
 * blocks in a "build" world, and drive the plug-in with synthetic events. They cover map and
 * schematic files, reloading at start, the vote menu, which clicks count, quitting, the winner
 * announcement with its delayed paste, team spawns, the prefix and an outside MapVotingEvent
 * listener. start() runs before every test. Some tests call it again to restart over the same
 * folder.
 */
package de.welvebex.mapvotingapi;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapVotingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Server server;
	private MapManager mm;
	private World build;

	/** Starts (or restarts) the plug-in as the loader does, beside a world with two blocks to save. */
	@Before
	public void start() throws Exception {
		// A new Server replaces the one Bukkit's static methods reach, so worlds, players and
		// listeners from an earlier start are gone, while files in the folder stay.
		server = new Server();
		// Reads plugin.yml, builds the main class and calls onEnable with the data folder
		// MapVotingAPI under the temporary root.
		server.load(tmp.getRoot());
		mm = MapManager.getManager();
		build = server.createWorld(new WorldCreator("build"));
		// Both blocks lie inside the box saveMap spans; every other block reads as air.
		build.getBlockAt(10, 70, 5).setType(Material.STONE);
		build.getBlockAt(11, 69, 4).setType(Material.WOOL);
		// Data 14 is checked again after the paste in winnerIsAnnouncedAndPasted.
		build.getBlockAt(11, 69, 4).setData((byte) 14);
	}

	private File file(String path) {
		return new File(tmp.getRoot(), "MapVotingAPI/" + path);
	}

	private Map saveMap(String name) {
		Map map = mm.createMap(name);
		// createMap must write the map's YAML file at once, before any setter or saveMap runs.
		assertTrue(file("Maps/" + name + ".yml").exists());
		map.setPos1(new Location(build, 10, 70, 5));
		// The corners give x 10..12, y 68..70 and z 3..5, which is 27 blocks and so 27 schematic
		// lines.
		map.setPos2(new Location(build, 12, 68, 3));
		map.setColor("&a");
		map.setIcon(Material.GRASS);
		map.setBuilder("welvebex");
		map.addLocationTeam("Rot", 0, new Location(build, 1.5, 64, 2.5));
		// Fails when a corner is missing, as createRegionWithoutSecondCorner shows.
		assertTrue(map.CreateRegion());
		map.saveMap();
		return map;
	}

	private Player player(Material inHand) {
		Player p = new Player();
		p.getInventory().setItem(0, new ItemStack(inHand));
		// Adding to the live online list is what lets the plug-in see this player.
		server.getOnlinePlayers().add(p);
		return p;
	}

	private void call(Event e) {
		server.getPluginManager().callEvent(e);
	}

	/** Right-clicks the item in hand, then clicks a slot of the menu that opened. */
	private void vote(Player p, int slot) {
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
		// Passes whichever menu is open, which is null when the right-click opened none.
		call(new InventoryClickEvent(p, p.getOpenInventory(), slot));
	}

	@Test
	public void startMakesFoldersAndVoidWorld() {
		assertTrue(file("Maps").isDirectory() && file("Schematics").isDirectory());
		assertSame(Main.getMain().getMapManager(), mm);
		assertNotNull(mm);
		World inGame = Bukkit.getWorld("inGame");
		// The void generator must give 16 × 16 × 128 = 32768 zero bytes, an all-air chunk.
		assertArrayEquals(new byte[32768], inGame.getGenerator().generate(inGame, new Random(), 0, 0));
	}

	@Test
	public void createAndSaveMap() throws Exception {
		saveMap("Wald");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file("Maps/Wald.yml"));
		// The path reads team name, spawn index, then coordinate; 1.5 is the X passed to
		// addLocationTeam.
		assertEquals(1.5, cfg.getDouble("Rot.0.X"), 0);
		// The second corner is stored under index 0 as well, with Y = 68.
		assertEquals(68, cfg.getDouble("Pos2.0.Y"), 0);
		assertEquals("GRASS", cfg.getString("Material.Icon"));
		assertEquals("welvebex", cfg.getString("builder"));
		assertEquals(27, Files.readAllLines(file("Schematics/Wald.txt").toPath()).size());
	}

	@Test
	public void loadAtStart() throws Exception {
		saveMap("Wald");
		// A map with no corners and no region; after the restart getMap gives null for it.
		mm.createMap("Leer");
		// Bytes before the restart, to show that loading does not rewrite the file.
		byte[] schematic = Files.readAllBytes(file("Schematics/Wald.txt").toPath());
		start();
		Map map = mm.getMap("Wald");
		World inGame = Bukkit.getWorld("inGame");
		Location spawn = map.getTeamSpawns("Rot").get(0);
		// Spawns saved in the build world come back in the inGame world.
		assertSame(inGame, spawn.getWorld());
		assertEquals(2.5, spawn.getZ(), 0);
		assertSame(inGame, map.getPos1().getWorld());
		// The stored "&a" comes back as the section-sign code.
		assertEquals("§aWald", map.getColoredName());
		assertNull(mm.getMap("Leer"));
		assertEquals(Material.GRASS, map.getIcon().getType());
		assertEquals("welvebex", map.getBuilder());
		assertArrayEquals(schematic, Files.readAllBytes(file("Schematics/Wald.txt").toPath()));
	}

	@Test
	public void rightClickOpensVoteMenu() {
		saveMap("Wald");
		saveMap("Berg");
		Player p = player(Material.MAP);
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK));
		Inventory inv = p.getOpenInventory();
		assertEquals("§eMapVote", inv.getTitle());
		// Nine slots for two maps; slot 8 holds a glass pane with durability 9 instead of a map.
		assertEquals(9, inv.getSize());
		assertEquals("§aBerg", inv.getItem(1).getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("Votes: 0"), inv.getItem(1).getItemMeta().getLore());
		assertEquals(Material.STAINED_GLASS_PANE, inv.getItem(8).getType());
		assertEquals(9, inv.getItem(8).getDurability());
	}

	@Test
	public void vote() {
		// The name holds its own color code, so the vote message shows the map color and then the
		// name's code, "§a§bWald".
		Map map = saveMap("&bWald");
		Player p = player(Material.MAP);
		vote(p, 0);
		assertEquals(1, map.getVotes());
		// A vote closes the menu and takes the item from the hand.
		assertNull(p.getOpenInventory());
		assertEquals(Arrays.asList("Du hast für die Map: §a§bWald§r gevotet"), p.getMessages());
		assertNull(p.getItemInHand());
	}

	@Test
	public void quitTakesVoteBack() {
		Map map = saveMap("Wald");
		Player p = player(Material.MAP);
		vote(p, 0);
		// Quitting takes the vote back, so the count goes from 1 to 0.
		call(new PlayerQuitEvent(p));
		assertEquals(0, map.getVotes());
	}

	@Test
	public void winnerIsAnnouncedAndPasted() throws Exception {
		saveMap("Wald");
		// Placing grass between the saves makes the schematics differ at (10,70,5): stone for Wald
		// and grass for Berg.
		build.getBlockAt(10, 70, 5).setType(Material.GRASS);
		saveMap("Berg");
		// The restart makes both schematics come from their files.
		start();
		Player voter = player(Material.MAP);
		Player other = player(Material.MAP);
		// The menu slot is Berg's index in getMaps.
		vote(voter, mm.getMaps().indexOf(mm.getMap("Berg")));
		mm.setWinnerMap();
		// A player who did not vote still gets the announcement, with 1 vote and the builder, and
		// loses the item in hand.
		assertEquals(Arrays.asList("§aBerg §bhat gewonnen mit: §51 §bvotes", "Die Map wurde gebaut von: §5welvebex"), other.getMessages());
		assertNull(other.getItemInHand());
		World inGame = Bukkit.getWorld("inGame");
		// The paste waits for the scheduler, so the block is still air before the tick.
		assertEquals(Material.AIR, inGame.getBlockAt(10, 70, 5).getType());
		server.getScheduler().tick();
		// Grass here shows that Berg, not Wald, was pasted.
		assertEquals(Material.GRASS, inGame.getBlockAt(10, 70, 5).getType());
		assertEquals(Material.WOOL, inGame.getBlockAt(11, 69, 4).getType());
		assertEquals(14, inGame.getBlockAt(11, 69, 4).getData());
	}

	@Test
	public void teamSpawnsOfWinner() {
		player(Material.MAP);
		// With no maps at all, choosing a winner must not throw.
		mm.setWinnerMap();
		saveMap("Wald");
		// With a single map and no votes, that map wins.
		mm.setWinnerMap();
		assertEquals(1.5, mm.getTeamLocation("Rot").get(0).getX(), 0);
		// A team without spawns gives an empty list, not null.
		assertTrue(mm.getTeamLocation("Blau").isEmpty());
	}

	@Test
	public void prefixStandsBeforeMessages() {
		saveMap("Wald");
		mm.setprefix("[Vote] ");
		Player p = player(Material.MAP);
		vote(p, 0);
		// The prefix leads every message sent to the player.
		assertEquals("[Vote] Du hast für die Map: §aWald§r gevotet", p.getMessages().get(0));
	}

	@Test
	public void createRegionWithoutSecondCorner() {
		Map map = mm.createMap("Wald");
		map.setPos1(new Location(build, 10, 70, 5));
		// With only pos1 set, CreateRegion returns false and no schematic file is written.
		assertFalse(map.CreateRegion());
		assertFalse(file("Schematics/Wald.txt").exists());
	}

	@Test
	public void clicksThatCountNoVote() {
		Map map = saveMap("Wald");
		Player twice = player(Material.MAP);
		vote(twice, 0);
		// The map item is handed back so the second try opens the menu, yet the count stays 1 and
		// only one message goes out.
		twice.getInventory().setItem(0, new ItemStack(Material.MAP));
		vote(twice, 0);
		Player pane = player(Material.MAP);
		// Slot 1 holds a pane: the menu stays open and nothing is sent.
		vote(pane, 1);
		Player stone = player(Material.STONE);
		// A stone in hand and a left-click each open no menu.
		vote(stone, 0);
		Player left = player(Material.MAP);
		call(new PlayerInteractEvent(left, Action.LEFT_CLICK_AIR));
		assertEquals(1, map.getVotes());
		assertEquals(1, twice.getMessages().size());
		assertNotNull(pane.getOpenInventory());
		assertTrue(pane.getMessages().isEmpty());
		assertNull(stone.getOpenInventory());
		assertNull(left.getOpenInventory());
	}

	@Test
	public void listenerCancelsVoteOrReplacesMessage() {
		Map map = saveMap("Wald");
		Player cancelled = player(Material.MAP);
		Player thanked = player(Material.MAP);
		// The fake plugin manager calls this listener along with the plug-in's own.
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onVote(MapVotingEvent e) {
				assertSame(map, e.getKlickedMap());
				if (e.getPlayer() == cancelled) {
					// A cancelled vote counts nothing, leaves the item and sends no message.
					e.setCancelled(true);
				} else {
					// A replaced message is sent instead of the default.
					e.setMessage("Danke");
				}
			}
		}, Main.getMain());
		vote(cancelled, 0);
		vote(thanked, 0);
		assertEquals(1, map.getVotes());
		assertNotNull(cancelled.getItemInHand());
		assertTrue(cancelled.getMessages().isEmpty());
		assertEquals(Arrays.asList("Danke"), thanked.getMessages());
	}
}
