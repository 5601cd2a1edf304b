/*
 * Renders a 54-slot chest menu showing the settings of the brush a player has selected, read from
 * config/<uuid>.yml in the plugin's data folder. The constructor builds the menu at once and open
 * shows it, while geneUp redraws the same sections into an inventory it is given. Every reader
 * reparses the file and reads keys under the section nombre[getNumero(player)-1], so the selected
 * brush decides which settings appear. The filler panes are drawn last and only go into slots
 * still reported empty.
 */
package be.jalmerex.main.inventaires;

import be.jalmerex.main.Main;
import be.jalmerex.main.utils.ItemCreator;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class ConfigInv {

	Main main;
	Player player;
	Inventory inven;
	ItemCreator ic;

	/**
	 * Wool colours indexed by a brush's stored color value; getmaterial appends _WOOL, so 13 gives
	 * RED_WOOL.
	 */
	public static String[] color = new String[] { "BLACK", "BLUE", "BROWN", "CYAN", "GRAY", "GREEN", "LIGHT_BLUE",
			"LIGHT_GRAY", "LIME", "MAGENTA", "ORANGE", "PINK", "PURPLE", "RED", "WHITE", "YELLOW" };
	public static String[] nombre = new String[] { "one", "two", "three", "four", "five", "six", "seven", "eight",
			"nine" };
	/**
	 * Parallel with typeMaterial: one stored type index picks both the label and its icon, so it
	 * must lie in 0..3.
	 */
	public static String[] type = new String[] { "§bSphere", "§bCylinder", "§bClipboard", "§bSmooth" };
	public static String[] typeMaterial = new String[] { "SLIME_BALL", "FLOWER_POT", "WRITABLE_BOOK", "WATER_BUCKET" };
	String[] loreType = new String[] { "Type" };
	String[] loreBlock = new String[] { "Block" };
	/**
	 * Parallel with stateMaterial and indexed by the mask state, which must be 0 or 1.
	 */
	String[] state = new String[] { "§bDisable", "§bEnable" };
	String[] stateMaterial = new String[] { "ROSE_RED", "LIME_DYE" };
	String[] loreState = new String[] { "Mask" };
	/**
	 * The brush each player has selected, by UUID. A value must stay within 1..9, because every
	 * lookup reads nombre[getNumero(player)-1]; for example 1 reads keys under "one".
	 */
	public static Map<UUID, Integer> numero = new HashMap<>();

	/**
	 * The player's selected brush, 1 until they pick another.
	 */
	public static int getNumero(Player player) {
		return numero.getOrDefault(player.getUniqueId(), 1);
	}

	public ConfigInv(Main main, Player player) {
		this.main = main;
		this.player = player;
		ic = new ItemCreator();
		generate();
	}

	/**
	 * Redraws every section into the inventory passed in rather than inven, in the same order as
	 * generate so the filler runs last.
	 */
	public void geneUp(Inventory inventory) {
		genSelect(inventory);
		genOptions(inventory);
		genMask(inventory);
		genPanel(inventory);
	}

	public void generate() {
		// Slot index is row times nine plus column, so 11 sits above 20 and 29 above 38.
		inven = Bukkit.createInventory(null, 54, "§5Brushs Config");
		genSelect(inven);
		genOptions(inven);
		genMask(inven);
		genPanel(inven);
	}

	private void genPanel(Inventory inv) {
		for (int i = 0; i < 54; i++) {
			// The brush block slot is left as air rather than a pane when empty.
			if (i == 20 && inv.getItem(i) == null) {
				inv.setItem(i, ic.createSimpleItem(Material.AIR));
			}else if (inv.getItem(i) == null) {
				inv.setItem(i, ic.createItem("Empty", Material.LIGHT_BLUE_STAINED_GLASS_PANE));
			}
		}
	}

	private void genMask(Inventory inv) {
		inv.setItem(36, ic.createItem("§5Mask", Material.PAPER));
		// Stored state 1 shows Enable with LIME_DYE, and 0 shows Disable.
		inv.setItem(37, ic.creatItemLore(state[getState()], Material.getMaterial(stateMaterial[getState()]), loreState, 1));
		// Only an enabled mask shows the prompt at 29 and the stored mask material at 38;
		// otherwise both slots are cleared to air.
		if(getState() == 1) {
			inv.setItem(29, ic.createItem("§bPlace your block here", Material.PAPER));
			inv.setItem(38, ic.createSimpleItem(Material.getMaterial(getMat())));
		}else {
			inv.setItem(29, ic.createSimpleItem(Material.AIR));
			inv.setItem(38, ic.createSimpleItem(Material.AIR));
		}
		
	}

	private String getMat() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		String mask = config.getString(nombre[getNumero(player)-1] + ".mask");
		return mask;
	}

	private int getState() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// An absent state key reads as 0, so a brush without one shows the mask as disabled.
		int state = config.getInt(nombre[getNumero(player)-1] + ".state");
		return state;
	}

	private void genOptions(Inventory inv) {
		inv.setItem(18, ic.createItem("§5Brush", Material.PAPER));
		// For example a stored type of 2 shows Clipboard with a WRITABLE_BOOK icon; an absent key
		// gives 0, Sphere.
		inv.setItem(19, ic.creatItemLore(type[getType()], Material.getMaterial(typeMaterial[getType()]), loreType, 1));
		// The block slot and its prompt appear only when the hasblockselect flag is true; the
		// stored brush key names the material.
		if (hasBlockSelect()) {
			inv.setItem(20, ic.createSimpleItem(Material.getMaterial(getBlock())));
			inv.setItem(11, ic.createItem("§bPlace your block here", Material.PAPER));
		} else {
			inv.setItem(20, ic.createSimpleItem(Material.AIR));
			inv.setItem(11, ic.createSimpleItem(Material.AIR));
		}
		// Width and height appear only when their flags are set; an absent flag reads false and
		// clears the slot to air.
		if (hasFirtsParams()) {
			inv.setItem(21, ic.createItem("§bWidth", Material.FEATHER, getNumberWidth()));
		}else {
			inv.setItem(21, ic.createSimpleItem(Material.AIR));
		}
		if (hasSecondParams()) {
			inv.setItem(22, ic.createItem("§bHeight", Material.GUNPOWDER, getNumberHeight()));
		}else {
			inv.setItem(22, ic.createSimpleItem(Material.AIR));
		}
	}

	private int getNumberHeight() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		int height = config.getInt(nombre[getNumero(player)-1] + ".height");
		return height;
	}

	private int getNumberWidth() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		int width = config.getInt(nombre[getNumero(player)-1] + ".width");
		return width;
	}

	/**
	 * These readers each load the whole file per call, so one full draw parses it many times.
	 */
	private boolean hasBlockSelect() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		boolean hasBlockSelect = config.getBoolean(nombre[getNumero(player)-1] + ".hasblockselect");
		return hasBlockSelect;
	}

	private boolean hasSecondParams() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		boolean hasSecondParams = config.getBoolean(nombre[getNumero(player)-1] + ".hassecondparams");
		return hasSecondParams;
	}

	private boolean hasFirtsParams() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		boolean hasFirtsParams = config.getBoolean(nombre[getNumero(player)-1] + ".hasfirstparams");
		return hasFirtsParams;
	}

	private String getBlock() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		String material = config.getString(nombre[getNumero(player)-1] + ".brush");
		return material;
	}

	private int getType() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		int type = config.getInt(nombre[getNumero(player)-1] + ".type");
		return type;
	}

	private void genSelect(Inventory inv) {
		inv.setItem(0, ic.createItem("§5Number", Material.BLACK_WOOL, getNumero(player)));
		inv.setItem(1, ic.createItem("§5Color", getmaterial()));
		inv.setItem(8, ic.createItem("§5Back", Material.BARRIER));
	}

	private Material getmaterial() {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// An absent color key reads 0, giving BLACK_WOOL; a stored value must lie in 0..15 to
		// index color.
		int couleur = config.getInt(nombre[getNumero(player)-1] + ".color");
		return Material.getMaterial(color[couleur] + "_WOOL");
	}

	public void open() {
		// Shows the inventory built in the constructor; settings changed later appear only after a
		// redraw.
		player.openInventory(inven);
	}
}
