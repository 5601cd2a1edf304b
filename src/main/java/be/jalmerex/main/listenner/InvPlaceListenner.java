/*
 * When "§5Brushs Config" closes, writes slots 20 and 38 back to the selected brush's ".brush" and
 * ".mask" keys in the player's YAML file. A light blue stained glass pane in either slot is
 * skipped, so the stored value stays as it was. The file is loaded on every inventory close, but
 * only this menu changes it.
 */
package be.jalmerex.main.listenner;

import be.jalmerex.main.Main;
import be.jalmerex.main.inventaires.ConfigInv;

import java.io.File;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InvPlaceListenner implements Listener{
	
	Main main;
	public static String[] nombre = { 
			"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"
			};
	public InvPlaceListenner(final Main main) {
		this.main = main;
	}

	 @EventHandler
	 public void onclose(final InventoryCloseEvent e) {
		 final Player player = (Player) e.getPlayer();
		 UUID uuid = player.getUniqueId();
			
			final File file = new File(this.main.getDataFolder(),"config/" + uuid + ".yml");
			final YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		 if(e.getInventory().getName().equalsIgnoreCase("§5Brushs Config")) {
			 // An empty brush slot stores "AIR".
			 if(e.getInventory().getItem(20) == null) {
				 config.set(nombre[ConfigInv.getNumero(player)-1]+".brush", "AIR");
					try {
						config.save(file);
					} catch (Exception e1) {
					}
			 }
			 if(e.getInventory().getItem(20) != null) {
					if(e.getInventory().getItem(20).getType() != Material.LIGHT_BLUE_STAINED_GLASS_PANE) {
						config.set(nombre[ConfigInv.getNumero(player)-1]+".brush", e.getInventory().getItem(20).getType().toString());
						try {
							config.save(file);
						} catch (Exception e1) {
						}
					}
				}
			 // An empty mask slot stores "STONE", whatever the state.
			 if(e.getInventory().getItem(38) == null) {
				 config.set(nombre[ConfigInv.getNumero(player)-1]+".mask", "STONE");
					try {
						config.save(file);
					} catch (Exception e1) {
					}
			 }
			 // The item in slot 38 replaces the stored mask only while the mask is off (state 0).
			 // At state 1 the stored mask is kept.
			 if(config.getInt(nombre[ConfigInv.getNumero(player)-1]+".state")==0){
			 if(e.getInventory().getItem(38) != null) {
					if(e.getInventory().getItem(38).getType() != Material.LIGHT_BLUE_STAINED_GLASS_PANE) {
						config.set(nombre[ConfigInv.getNumero(player)-1]+".mask", e.getInventory().getItem(38).getType().toString());
						try {
							config.save(file);
						} catch (Exception e1) {
						}
					}
				}
			 }
		 }
	 }
}
