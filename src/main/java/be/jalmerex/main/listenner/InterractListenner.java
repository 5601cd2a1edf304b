/*
 * Handles two menus. In "§5Brushs Config" it records the material a player drops into slot 20 as
 * the selected brush's ".brush" block, and into slot 38 as its ".mask" block. Both are written to
 * the player's YAML file under the nombre key for ConfigInv.getNumero. In "§5Builder Tools" it
 * turns the selection-shape buttons into "//sel" chat commands and closes the menu.
 */
package be.jalmerex.main.listenner;

import be.jalmerex.main.Main;
import be.jalmerex.main.inventaires.ConfigInv;
import be.jalmerex.main.inventaires.MainInv;

import java.io.File;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InterractListenner implements Listener {
	
	Main main;
	/**
	 * Section keys, indexed by the player's 1-based ConfigInv.getNumero.
	 */
	public static String[] nombre = { 
			"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"
			};
	public InterractListenner(final Main main) {
		this.main = main;
	}

	@EventHandler
	public void onInterract(final InventoryClickEvent e) {
		final Player player = (Player) e.getWhoClicked();
		// Slot 38 of the "§5Brushs Config" menu holds the mask block.
		if ((e.getAction() == InventoryAction.PLACE_ALL || e.getAction() == InventoryAction.SWAP_WITH_CURSOR)
				&& e.getRawSlot() == 38 && e.getInventory().getName().equalsIgnoreCase("§5Brushs Config")) {
			// A non-air slot means a swap. The stored value is the material name of the item on
			// the cursor, for example "GOLD_BLOCK".
			if (e.getCurrentItem().getType() != Material.AIR) {
				if (e.getAction() == InventoryAction.SWAP_WITH_CURSOR) {
					UUID uuid = player.getUniqueId();
					
					File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
					YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
					config.set(nombre[ConfigInv.getNumero(player)-1]+".mask", e.getWhoClicked().getItemOnCursor().getType().toString());
					try {
						config.save(file);
					} catch (Exception e1) {
					}

				} else {
					// PLACE_ALL onto a non-air slot only sends this message and stores nothing.
					player.sendMessage("place all");
				}
			} else {
				// An empty slot takes the cursor item. The click is not cancelled, so the item
				// stays in the slot, and InvPlaceListenner reads it again when the menu closes.
				UUID uuid = player.getUniqueId();
				
				File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
				YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
				config.set(nombre[ConfigInv.getNumero(player)-1]+".mask", e.getWhoClicked().getItemOnCursor().getType().toString());
				try {
					config.save(file);
				} catch (Exception e1) {
				}
			}
		}

		// Follows the same steps as for slot 38, but for the brush block stored under ".brush".
		if ((e.getAction() == InventoryAction.PLACE_ALL || e.getAction() == InventoryAction.SWAP_WITH_CURSOR)
				&& e.getRawSlot() == 20 && e.getInventory().getName().equalsIgnoreCase("§5Brushs Config")) {
			if (e.getCurrentItem().getType() != Material.AIR) {
				if (e.getAction() == InventoryAction.SWAP_WITH_CURSOR) {
					UUID uuid = player.getUniqueId();
					
					File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
					YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
					config.set(nombre[ConfigInv.getNumero(player)-1]+".brush", e.getWhoClicked().getItemOnCursor().getType().toString());
					try {
						config.save(file);
					} catch (Exception e1) {
					}

				} else {
					player.sendMessage("place all");
				}
			} else {
				UUID uuid = player.getUniqueId();
				
				File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
				YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
				config.set(nombre[ConfigInv.getNumero(player)-1]+".brush", e.getWhoClicked().getItemOnCursor().getType().toString());
				try {
					config.save(file);
				} catch (Exception e1) {
				}
			}
		}
		if (e.getInventory().getName().equalsIgnoreCase("§5Builder Tools")) {
			if(e.getCurrentItem() != null) {
				if (e.getCurrentItem().hasItemMeta()) {
					// The shape buttons return before the cancel below, so here only the other
					// named items have their click cancelled.
					switch(e.getCurrentItem().getItemMeta().getDisplayName()) {
				case "§bCube":
					player.chat("//sel cuboid");
					player.closeInventory();
					return;
				case "§bCircle":
					player.chat("//sel ellipsoid");
					player.closeInventory();
					return;
				case "§bSphere":
					player.chat("//sel sphere");
					player.closeInventory();
					return;
				case "§bCylinder":
					player.chat("//sel cyl");
					player.closeInventory();
					return;
				case "§bPolygon":
					player.chat("//sel poly");
					player.closeInventory();
					return;
				// Opens MainInv without sending any command.
				case "§bSelection mode":
					MainInv inv = new MainInv(main, player);
					inv.open();
					return;
					}
					e.setCancelled(true);
				}
			}
			
			
		}
	}

}
