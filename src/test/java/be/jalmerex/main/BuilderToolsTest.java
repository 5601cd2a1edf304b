/*
 * Drives the plug-in end to end through the org.bukkit Server and Player classes. Each test starts
 * a fresh server in a temporary folder, loads the plug-in, joins Steve, then chats commands and
 * clicks menu slots. Results are read back from three places: the open menu, the player's YAML
 * file that the plug-in saves, and the printed log, where commands meant for other plug-ins appear
 * as "issued server command" lines. The set helper rewrites the file directly, so each test places
 * it before the open, click or close it should affect.
 */
package be.jalmerex.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import be.jalmerex.main.command.OpenGuiCommand;
import be.jalmerex.main.inventaires.ConfigInv;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of shared/jobs.md, played by one player on the stand-in server that loads the plug-in.
 */
class BuilderToolsTest {

	/**
	 * A new empty folder for each test, so files the plug-in saved in one test never reach the
	 * next.
	 */
	@TempDir
	File folder;
	/**
	 * Collects every line the server prints; sent and noHandlerFailed search it as text.
	 */
	ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;
	JavaPlugin plugin;
	Player player;

	@BeforeEach
	void start() throws Exception {
		// numero is a static field on ConfigInv, so it outlives a test; clearing it keeps a brush
		// selected in one test from carrying into the next.
		ConfigInv.numero.clear();
		// Autoflush is on, so each logged line reaches printed at once.
		server = new Server(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
		plugin = server.load();
		// Joining fires the join event, which has written this player's defaults file before any
		// test body runs.
		player = server.join("Steve");
	}

	@AfterEach
	void noHandlerFailed() {
		// Fails the test when the log contains "Could not pass", even if its own asserts passed,
		// and shows the whole log as the message.
		assertFalse(printed.toString(StandardCharsets.UTF_8).contains("Could not pass"), printed.toString(StandardCharsets.UTF_8));
	}

	File file() {
		// There is one file per player, named by UUID; the server derives the UUID from the name,
		// so joining as Steve again yields the same file.
		return new File(plugin.getDataFolder(), "config/" + player.getUniqueId() + ".yml");
	}

	YamlConfiguration config() {
		// Loads anew on each call, so it shows what was last saved; a missing file gives an empty
		// configuration.
		return YamlConfiguration.loadConfiguration(file());
	}

	/**
	 * Reads the file, changes one path and saves the whole file, keeping the other keys as they
	 * were.
	 */
	void set(String path, Object value) throws Exception {
		YamlConfiguration config = config();
		config.set(path, value);
		config.save(file());
	}

	/** The commands the player sent to other plug-ins, in order. */
	List<String> sent() {
		// The server only logs commands that plugin.yml does not declare, with this prefix, so the
		// list holds what went to other plug-ins, such as "//sel cuboid".
		String prefix = "Steve issued server command: ";
		return printed.toString(StandardCharsets.UTF_8).lines().filter(l -> l.startsWith(prefix))
				.map(l -> l.substring(prefix.length())).toList();
	}

	ItemStack slot(int slot) {
		return player.getOpenInventory().getItem(slot);
	}

	/**
	 * Needs a filled slot: an empty slot is null in the open menu, and this call then throws.
	 */
	String name(int slot) {
		return slot(slot).getItemMeta().getDisplayName();
	}

	String title() {
		return player.getOpenInventory().getName();
	}

	/**
	 * Slot 26 of the main menu is "Config brushs", so this leaves the brush settings menu open.
	 */
	void openConfig() {
		player.chat("/builder_config");
		player.click(26, false);
	}

	@Test
	void startEnablesMainWithItsCommand() {
		assertInstanceOf(Main.class, plugin);
		assertEquals(new File(folder, "plugins/BuilderTools"), plugin.getDataFolder());
		// This holds only once onEnable has set the executor for the command that plugin.yml
		// declares.
		assertInstanceOf(OpenGuiCommand.class, plugin.getCommand("builder_config").getExecutor());
	}

	@Test
	void joinWritesDefaultsForEachBrush() {
		YamlConfiguration config = config();
		for (String brush : List.of("one", "two", "three", "four", "five", "six", "seven", "eight", "nine")) {
			for (String key : List.of("color", "type", "block", "state")) {
				// getString turns any value into text, so this passes whether the default is
				// stored as 0 or as "0".
				assertEquals("0", config.getString(brush + "." + key));
			}
			assertTrue(config.getBoolean(brush + ".hasfirstparams"));
			assertFalse(config.getBoolean(brush + ".hassecondparams"));
			assertTrue(config.getBoolean(brush + ".hasblockselect"));
			assertEquals(1, config.getInt(brush + ".width"));
			assertEquals(1, config.getInt(brush + ".height"));
			assertEquals("STONE", config.getString(brush + ".mask"));
			assertEquals("STONE", config.getString(brush + ".brush"));
		}
	}

	@Test
	void joinLeavesASectionAlreadyThere() throws Exception {
		// Only brush one exists in the file, and it holds width alone; rejoining must keep that
		// section as it is and still fill in the missing brushes.
		Files.writeString(file().toPath(), "one:\n  width: 7\n");
		server.join("Steve");
		assertEquals(7, config().getInt("one.width"));
		assertFalse(config().contains("one.color"));
		assertEquals("STONE", config().getString("two.brush"));
	}

	@Test
	void builderConfigOpensTheMainMenu() throws Exception {
		set("three.color", 13);
		// Colour 13 makes the third brush button red while every other brush, at 0, stays black;
		// brush n sits in slot 26 + n, so brush three is slot 29.
		player.chat("/builder_config");
		assertEquals("§5Builder Tools", title());
		assertEquals(54, player.getOpenInventory().getSize());
		assertEquals("§5Selection mode", name(0));
		assertEquals("§5Brushs customs", name(18));
		assertEquals("§5Config brushs", name(26));
		List<String> selectors = List.of("§bCube", "§bPolygon", "§bCircle", "§bSphere", "§bCylinder");
		for (int i = 0; i < 5; i++) {
			assertEquals(selectors.get(i), name(9 + i));
		}
		for (int i = 0; i < 9; i++) {
			assertEquals("§b" + (i + 1), name(27 + i));
			assertEquals(i == 2 ? Material.RED_WOOL : Material.BLACK_WOOL, slot(27 + i).getType());
		}
		assertEquals("Empty", name(1));
		assertEquals(Material.LIGHT_BLUE_STAINED_GLASS_PANE, slot(53).getType());
	}

	@Test
	void selectionModesSendSelAndClose() {
		// A mode click closes the menu, so each pass reopens it before clicking the next slot, 9
		// to 13.
		for (int slot = 9; slot <= 13; slot++) {
			player.chat("/builder_config");
			player.click(slot, false);
			assertNull(player.getOpenInventory());
		}
		assertEquals(List.of("//sel cuboid", "//sel poly", "//sel ellipsoid", "//sel sphere", "//sel cyl"), sent());
	}

	@Test
	void brushSendsBrushThenMask() throws Exception {
		set("four.type", 1);
		set("four.hassecondparams", true);
		set("four.brush", "DIRT");
		set("four.width", 5);
		set("four.height", 8);
		// Brush one, left at defaults, is type 0: it sends sphere with its block and width, plus a
		// trailing space where no second parameter goes. Brush four is type 1 with both
		// parameters, so it sends "cylinder DIRT 5 8". State 0 sends a bare /mask.
		player.chat("/builder_config");
		player.click(27, false);
		// Clicking a brush leaves the main menu open, so slot 30, brush four, can be clicked next.
		player.click(30, false);
		assertEquals(List.of("/brush sphere STONE 1 ", "/mask", "/brush cylinder DIRT 5 8", "/mask"), sent());
	}

	@Test
	void configBrushsOpensTheSettingsAndBackReturns() {
		openConfig();
		assertEquals("§5Brushs Config", title());
		assertEquals("§5Number", name(0));
		// The Number item's amount is the selected brush, which is 1 at the start.
		assertEquals(1, slot(0).getAmount());
		assertEquals(Material.BLACK_WOOL, slot(1).getType());
		assertEquals("§5Color", name(1));
		assertEquals("§bSphere", name(19));
		assertEquals(List.of("Type"), slot(19).getItemMeta().getLore());
		assertEquals(Material.STONE, slot(20).getType());
		assertEquals("§bWidth", name(21));
		assertEquals("Empty", name(22));
		assertEquals("§5Mask", name(36));
		assertEquals("§bDisable", name(37));
		assertEquals("Empty", name(38));
		// Slot 8 goes back to the main menu.
		player.click(8, false);
		assertEquals("§5Builder Tools", title());
	}

	@Test
	void numberCyclesTheSelectedBrushAndItsEditsGoThere() throws Exception {
		set("one.state", 1);
		set("one.mask", "GOLD_BLOCK");
		set("two.brush", "DIRT");
		openConfig();
		// Each click moves to the next brush, from 2 up to 9, and the item's amount follows.
		for (int n = 2; n <= 9; n++) {
			player.click(0, false);
			assertEquals(n, slot(0).getAmount());
		}
		// From 9, the next click wraps back to 1.
		player.click(0, false);
		assertEquals(1, ConfigInv.getNumero(player));
		player.click(0, false);
		// leaving brush 1 wrote its blocks back to brush 1, not to brush 2
		assertEquals("DIRT", config().getString("two.brush"));
		assertEquals("STONE", config().getString("two.mask"));
		// With brush two selected, a colour click changes brush two and leaves brush one at 0.
		player.click(1, false);
		assertEquals(1, config().getInt("two.color"));
		assertEquals(0, config().getInt("one.color"));
	}

	@Test
	void eachPlayerHasTheirOwnSelectedBrush() {
		// Steve moves to brush two. Alex never clicked Number, so he still sees brush one, and
		// each colour click lands in its own player's file and brush.
		Player alex = server.join("Alex");
		openConfig();
		player.click(0, false);
		alex.chat("/builder_config");
		alex.click(26, false);
		assertEquals(1, alex.getOpenInventory().getItem(0).getAmount());
		alex.click(1, false);
		player.click(1, false);
		File alexFile = new File(plugin.getDataFolder(), "config/" + alex.getUniqueId() + ".yml");
		assertEquals(1, YamlConfiguration.loadConfiguration(alexFile).getInt("one.color"));
		assertEquals(1, config().getInt("two.color"));
	}

	@Test
	void colorCyclesAndBothMenusShowIt() throws Exception {
		openConfig();
		// Colour goes from 0 to 1, shown as blue wool here and, after going back, on brush one's
		// button in slot 27.
		player.click(1, false);
		assertEquals(1, config().getInt("one.color"));
		assertEquals(Material.BLUE_WOOL, slot(1).getType());
		player.click(8, false);
		assertEquals(Material.BLUE_WOOL, slot(27).getType());
		set("one.color", 15);
		player.click(26, false);
		assertEquals(Material.YELLOW_WOOL, slot(1).getType());
		player.click(1, false);
		assertEquals(0, config().getInt("one.color"));
	}

	@Test
	void typeCyclesSetsItsFlagsAndTheBrushCommand() {
		String[] types = { "§bCylinder", "§bClipboard", "§bSmooth", "§bSphere" };
		// Each row gives the flags after the click, in the order width, height, block; type 2 has
		// none, so its command carries no block or sizes.
		boolean[][] flags = { { true, true, true }, { false, false, false }, { true, true, false }, { true, false, true } };
		for (int t = 0; t < 4; t++) {
			openConfig();
			player.click(19, false);
			// Type goes 0, 1, 2, 3, 0, so the click made on pass t leaves (t + 1) % 4.
			assertEquals((t + 1) % 4, config().getInt("one.type"));
			assertEquals(types[t], name(19));
			assertEquals(flags[t][0], config().getBoolean("one.hasfirstparams"));
			assertEquals(flags[t][1], config().getBoolean("one.hassecondparams"));
			assertEquals(flags[t][2], config().getBoolean("one.hasblockselect"));
			// The Width, Height and block-label slots appear only where their flag is true.
			assertEquals(flags[t][0], name(21).equals("§bWidth"));
			assertEquals(flags[t][1], name(22).equals("§bHeight"));
			assertEquals(flags[t][2], name(11).equals("§bPlace your block here"));
			// Going back and then clicking brush one records the command for this type before the
			// next pass reopens the menu.
			player.click(8, false);
			player.click(27, false);
		}
		// while the type took no block, slot 20 stayed empty and each close stored AIR
		assertEquals(List.of("/brush cylinder STONE 1 1", "/mask", "/brush clipboard ", "/mask", "/brush smooth 1 1", "/mask",
				"/brush sphere AIR 1 ", "/mask"), sent());
	}

	@Test
	void maskStateTogglesAndEnabledSendsTheMask() {
		openConfig();
		// Toggling state to 1 turns slot 37 into a lime Enable and shows the stored mask, STONE,
		// in slot 38; brush one then sends "/mask STONE".
		player.click(37, false);
		assertEquals(1, config().getInt("one.state"));
		assertEquals("§bEnable", name(37));
		assertEquals(Material.LIME_DYE, slot(37).getType());
		assertEquals(Material.STONE, slot(38).getType());
		player.click(8, false);
		player.click(27, false);
		assertEquals(List.of("/brush sphere STONE 1 ", "/mask STONE"), sent());
		// Reopening and toggling again returns state to 0 and shows Disable.
		player.click(26, false);
		player.click(37, false);
		assertEquals(0, config().getInt("one.state"));
		assertEquals("§bDisable", name(37));
	}

	@Test
	void widthAndHeightStepAndWrapBetweenOneAnd64() {
		openConfig();
		// Type 1, cylinder, also shows Height in slot 22.
		player.click(19, false);
		// A left click adds one, so width goes from 1 to 2.
		player.click(21, false);
		assertEquals(2, config().getInt("one.width"));
		assertEquals(2, slot(21).getAmount());
		// A right click subtracts one: width goes 2, then 1, then wraps to 64.
		player.click(21, true);
		player.click(21, true);
		assertEquals(64, config().getInt("one.width"));
		// From 64, a left click wraps to 1.
		player.click(21, false);
		assertEquals(1, config().getInt("one.width"));
		// Height starts at 1, so a right click wraps it to 64, and the slot's amount shows the new
		// value.
		player.click(22, true);
		assertEquals(64, config().getInt("one.height"));
		assertEquals(64, slot(22).getAmount());
		player.click(22, false);
		assertEquals(1, config().getInt("one.height"));
	}

	@Test
	void placedBlocksAreStoredAsBrushAndMask() {
		openConfig();
		// The first click picks up the STONE shown in slot 20; the cursor is then replaced by
		// DIRT.
		player.click(20, false);
		player.setItemOnCursor(new ItemStack(Material.DIRT, 1));
		// Placing DIRT into the emptied slot saves it as the brush at once and leaves the cursor
		// empty.
		player.click(20, false);
		assertEquals("DIRT", config().getString("one.brush"));
		assertEquals(Material.AIR, player.getItemOnCursor().getType());
		player.click(37, false);
		player.setItemOnCursor(new ItemStack(Material.GOLD_BLOCK, 1));
		// Swapping GOLD_BLOCK with the shown STONE mask saves GOLD_BLOCK and gives STONE to the
		// cursor.
		player.click(38, false);
		assertEquals("GOLD_BLOCK", config().getString("one.mask"));
		assertEquals(Material.STONE, player.getItemOnCursor().getType());
		player.closeInventory();
		assertEquals("DIRT", config().getString("one.brush"));
		assertEquals("GOLD_BLOCK", config().getString("one.mask"));
		// the same click in another menu stores nothing
		player.chat("/builder_config");
		player.click(20, false);
		assertEquals("DIRT", config().getString("one.brush"));
	}

	@Test
	void closingWritesEmptySlotsBack() throws Exception {
		set("one.state", 1);
		set("one.mask", "DIRT");
		openConfig();
		// This picks up the DIRT mask and discards it, then picks up the STONE brush, so both
		// slots are empty when the menu closes.
		player.click(38, false);
		player.setItemOnCursor(null);
		player.click(20, false);
		player.closeInventory();
		// An empty brush slot is saved as AIR, while an empty mask slot resets the mask to STONE.
		assertEquals("AIR", config().getString("one.brush"));
		assertEquals("STONE", config().getString("one.mask"));
	}

	@Test
	void closingCopiesAFilledMaskSlotOnlyWhileStateIsZero() throws Exception {
		set("one.state", 1);
		openConfig();
		set("one.mask", "DIRT");
		// State is still 1 when the menu closes, so the DIRT written after opening stays.
		player.closeInventory();
		assertEquals("DIRT", config().getString("one.mask"));
		openConfig();
		set("one.state", 0);
		set("one.mask", "GOLD_BLOCK");
		// The menu opened with state 1 and showed DIRT as the mask; with state 0 in the file at
		// close, the shown DIRT is copied over GOLD_BLOCK.
		player.closeInventory();
		assertEquals("DIRT", config().getString("one.mask"));
	}

	@Test
	void namedItemsCannotBeTakenOut() {
		player.chat("/builder_config");
		for (int slot : new int[] { 0, 1, 27 }) {
			// Clicks on named items are cancelled, so the cursor stays empty and the item stays in
			// its slot.
			player.click(slot, false);
			assertEquals(Material.AIR, player.getItemOnCursor().getType());
			assertTrue(slot(slot).hasItemMeta());
		}
		// a click outside the window has no item: the handlers pass over it (see noHandlerFailed)
		player.click(-999, false);
		// Opens the brush settings menu to repeat both checks there.
		player.click(26, false);
		player.click(-999, false);
		for (int slot : new int[] { 2, 18, 36 }) {
			player.click(slot, false);
			assertEquals(Material.AIR, player.getItemOnCursor().getType());
			assertTrue(slot(slot).hasItemMeta());
		}
	}
}
