/*
 * Renders a player's 54-slot main menu: labels and a config button, five selection shapes in slots
 * 9..13, one wool item per custom brush in slots 27..35, and filler panes in every slot left
 * empty. The constructor builds it and open shows it.
 */
package be.jalmerex.main.inventaires;

import be.jalmerex.main.Main;
import be.jalmerex.main.utils.ItemCreator;

import java.io.File;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class MainInv {
		
	Inventory inv;
	ItemCreator ic;
	Main main;
	Player player;
	
	public static String[] color = new String[] { "BLACK", "BLUE", "BROWN", "CYAN", "GRAY",
            "GREEN", "LIGHT_BLUE", "LIGHT_GRAY", "LIME", "MAGENTA",
            "ORANGE", "PINK", "PURPLE", "RED", "WHITE", "YELLOW" };
	/**
	 * YAML section names; index i holds the settings of brush i+1.
	 */
	public static String[] brushs = new String[] { "one", "two", "three", "four", "five",
            "six", "seven", "eight", "nine" };
	
	public MainInv(Main main, Player player) {
		this.main = main;
		this.player = player;
		ic = new ItemCreator();
		generate();
	}

	private void generate() {
		inv = Bukkit.createInventory(null, 54, "§5Builder Tools");
		genSubTitle();
		genSelector();
		genBrushs();
		// The filler runs last so it only covers slots no earlier step set.
		genPanel();
	}
	
	private void genPanel() {
		for (int i = 0; i  < 54; i++) {
			if (inv.getItem(i) == null) {
				inv.setItem(i, ic.createItem("Empty", Material.LIGHT_BLUE_STAINED_GLASS_PANE));
			}
		}
	}

	private void genBrushs() {
		for (int i = 0; i < 9; i++) {
			// Brush i+1 goes to slot 27+i, so brush 1 is at 27 and brush 9 at 35, the whole fourth
			// row.
			inv.setItem(i + 27, ic.createItem("§b" + (i + 1), getMaterial(i)));
		}
	}

	private Material getMaterial(int i) {
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
		// The file is reparsed for each of the nine brushes; an absent color key reads 0, giving
		// BLACK_WOOL.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		int couleur = config.getInt(brushs[i] + ".color");
		return Material.getMaterial(color[couleur] + "_WOOL");
	}

	private void genSubTitle() {
		inv.setItem(0, ic.createItem("§5Selection mode", Material.PAPER));
		inv.setItem(18, ic.createItem("§5Brushs customs", Material.PAPER));
		inv.setItem(26, ic.createItem("§5Config brushs", Material.REDSTONE));
	}

	private void genSelector() {
		inv.setItem(9,ic.createItem("§bCube", Material.GRASS_BLOCK));
		inv.setItem(10,ic.createItem("§bPolygon", Material.ARMOR_STAND));
		inv.setItem(11,ic.createItem("§bCircle", Material.MUSIC_DISC_13));
		inv.setItem(12,ic.createItem("§bSphere", Material.SLIME_BALL));
		inv.setItem(13,ic.createItem("§bCylinder", Material.FLOWER_POT));
	}

	public void open() {
		player.openInventory(inv);
	}
}
