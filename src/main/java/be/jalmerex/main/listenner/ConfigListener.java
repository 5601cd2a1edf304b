/*
 * Drives the "§5Brushs Config" menu. Each click on a named item changes one setting of the
 * player's selected brush in that player's YAML file, then reopens ConfigInv so the menu shows the
 * new value. The selected brush is ConfigInv.getNumero, turned into a section key through nombre.
 * Clicking "§5Config brushs" in the "§5Builder Tools" menu opens this menu, and "§5Back" returns
 * to MainInv. The saved values are what BrushListenner later turns into brush commands.
 */
package be.jalmerex.main.listenner;

import be.jalmerex.main.Main;
import be.jalmerex.main.inventaires.ConfigInv;
import be.jalmerex.main.inventaires.MainInv;

import java.io.File;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class ConfigListener implements Listener{

	Main main;
	
	/**
	 * Section keys. ConfigInv.getNumero is 1-based, so every lookup uses nombre[getNumero - 1].
	 */
	public static String[] nombre = { 
			"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"
			};
	public ConfigListener(final Main main) {
		this.main = main;
	}
	  @EventHandler
		 public void onclose(final InventoryCloseEvent e) {
			 final Player player = (Player) e.getPlayer();
			 UUID uuid = player.getUniqueId();
				
				final File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
				YamlConfiguration.loadConfiguration(file);
		 }
	  
	  
	/**
	 * LOWEST priority makes this handler run before handlers at the default priority, which
	 * BrushListenner and InterractListenner use.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onInterract(final InventoryClickEvent e) {
		if (e.getInventory().getName().equalsIgnoreCase("§5Builder Tools")) {
			if(e.getCurrentItem() != null) {
				if (e.getCurrentItem().hasItemMeta()) {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Config brushs")) {
						final Player player = (Player) e.getWhoClicked();
						final ConfigInv inv = new ConfigInv(main, player);
						inv.open();
					}
				}
			}
			
		}
		if (e.getInventory().getName().equalsIgnoreCase("§5Brushs Config")) {
			final Player player = (Player) e.getWhoClicked();
			if(e.getCurrentItem() != null) {

				if (e.getCurrentItem().hasItemMeta()) {
					// Every named item's click is cancelled, so none can be taken out.
					e.setCancelled(true);
					// The switch only handles buttons keyed by name. After it, the lore and name
					// checks below still run for the same item.
					switch(e.getCurrentItem().getItemMeta().getDisplayName()) {
					case "§5Back":
						final MainInv inv = new MainInv(main, player);
						inv.open();
					break;
					// Cycles the player's selected brush 1, 2, ..., 9 and then back to 1. The menu
					// is closed first, so its blocks are written back to the brush it showed.
					case "§5Number":
						player.closeInventory();
						if(ConfigInv.getNumero(player) < 9) {
							ConfigInv.numero.put(player.getUniqueId(), ConfigInv.getNumero(player)+1);
							final ConfigInv inv1 = new ConfigInv(main, player);
							inv1.open();
						}else {
							ConfigInv.numero.put(player.getUniqueId(), 1);
							final ConfigInv inv1 = new ConfigInv(main, player);
							inv1.open();
						}
					break;
					// Cycles the colour from 0 to 15 and back to 0, so 15 becomes 0. A missing key
					// reads as 0 and becomes 1.
					case "§5Color": {
							UUID uuid = player.getUniqueId();
							File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
							YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
							int couleur = config.getInt(nombre[ConfigInv.getNumero(player)-1]+".color");
							if(couleur < 15) {
								couleur = couleur +1;
							}else {
								couleur = 0;
							}
							config.set(nombre[ConfigInv.getNumero(player)-1]+".color", couleur);
							// A failed save is ignored, and the menu is still reopened.
							try {
								config.save(file);
							} catch (Exception e1) {
							}
						final ConfigInv configInv = new ConfigInv(main, player);
						configInv.open();
						break;
					}
					}
					// Only the first lore line is compared, so an item with lore must have at
					// least one line.
					if (e.getCurrentItem().getItemMeta().hasLore()) {
						if(e.getCurrentItem().getItemMeta().getLore().get(0).equalsIgnoreCase("Type")) {
							UUID uuid = player.getUniqueId();
							File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
							YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
							// Type cycles from 0 to 3 and wraps, matching the four entries of
							// BrushListenner.type.
							int type = config.getInt(nombre[ConfigInv.getNumero(player)-1]+".type");
							if(type < 3) {
								type = type +1;
							}else {
								type = 0;
							}
							config.set(nombre[ConfigInv.getNumero(player)-1]+".type", type);
							// Each type sets the three flags that decide which arguments
							// BrushListenner appends. Type 0 (sphere) takes width and block, 1
							// (cylinder) takes width, height and block, 2 (clipboard) takes none,
							// and 3 (smooth) takes width and height.
							switch(type) {
							case 0:
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasfirstparams", true);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hassecondparams", false);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasblockselect", true);
								
								break;
							case 1:
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasfirstparams", true);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hassecondparams", true);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasblockselect", true);
								
								break;
							case 2:
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasfirstparams", false);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hassecondparams", false);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasblockselect", false);
								break;
							case 3:
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasfirstparams", true);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hassecondparams", true);
								config.set(nombre[ConfigInv.getNumero(player)-1]+".hasblockselect", false);
								
								break;
							}
							try {
								config.save(file);
							} catch (Exception e1) {
							}
							final ConfigInv inv = new ConfigInv(main, player);
							inv.open();
						}if(e.getCurrentItem().getItemMeta().getLore().get(0).equalsIgnoreCase("Mask")){
							UUID uuid = player.getUniqueId();
							File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
							YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
							// State toggles between 0 and 1. At 1, BrushListenner sends "/mask"
							// with the stored mask block, and InvPlaceListenner stops copying slot
							// 38 into the mask on close.
							int state = config.getInt(nombre[ConfigInv.getNumero(player)-1]+".state");
							if(state < 1) {
								state = state +1;
							}else {
								state = 0;
							}
							config.set(nombre[ConfigInv.getNumero(player)-1]+".state", state);
							try {
								config.save(file);
							} catch (Exception e1) {
							}
							final ConfigInv inv = new ConfigInv(main, player);
							inv.open();
						}
					}if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bWidth")) {
						UUID uuid = player.getUniqueId();
						File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
						YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
						int width = config.getInt(nombre[ConfigInv.getNumero(player)-1]+".width");
						// A left click (PICKUP_ALL) raises the width and a right click
						// (PICKUP_HALF) lowers it, both wrapping within 1 to 64: 64 goes to 1 and
						// 1 goes to 64. Other actions save the value unchanged.
						if(e.getAction() == InventoryAction.PICKUP_ALL) {
							if(width < 64) {
								width = width +1;
							}else {
								width = 1;
							}
						}
						if(e.getAction() == InventoryAction.PICKUP_HALF) {
							if(width > 1) {
								width = width -1;
							}else {
								width = 64;
							}
						}
						config.set(nombre[ConfigInv.getNumero(player)-1]+".width", width);
						try {
							config.save(file);
						} catch (Exception e1) {
						}
						final ConfigInv inv = new ConfigInv(main, player);
						inv.open();
					}
					// Follows the same 1 to 64 wrapping rules as width, stored under ".height" and
					// used by brush types 1 and 3.
					if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bHeight")) {
						UUID uuid = player.getUniqueId();
						File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
						YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
						int height = config.getInt(nombre[ConfigInv.getNumero(player)-1]+".height");
						if(e.getAction() == InventoryAction.PICKUP_ALL) {
							if(height < 64) {
								height = height +1;
							}else {
								height = 1;
							}
						}
						if(e.getAction() == InventoryAction.PICKUP_HALF) {
							if(height > 1) {
								height = height -1;
							}else {
								height = 64;
							}
						}
						config.set(nombre[ConfigInv.getNumero(player)-1]+".height", height);
						try {
							config.save(file);
						} catch (Exception e1) {
						}
						final ConfigInv inv = new ConfigInv(main, player);
						inv.open();
					}
				}
			}
		}
	}
}
