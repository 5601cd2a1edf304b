/*
 * Turns a click on one of the numbered brush items in raw slots 27 to 35 of the "§5Builder Tools"
 * menu into chat commands that the clicking player sends. The brush's settings are read from that
 * player's YAML file, under the section named by brushs. ConfigListener, InterractListenner and
 * InvPlaceListenner write that same file.
 */
package be.jalmerex.main.listenner;

import be.jalmerex.main.Main;

import java.io.File;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BrushListenner implements Listener{

	Main main;
	
	/**
	 * Section keys: index i holds the settings of brush number i + 1.
	 */
	public static String[] brushs = { 
			"one", "two", "three", "four", "five", "six", "seven", "eight", "nine"
			};
	
	 /**
	  * Indexed by the stored ".type" value, 0 to 3, which ConfigListener cycles.
	  */
	 String[] type = { 
			 "sphere","cylinder","clipboard","smooth"
	};
	 String[] block = { 
			 "stone",
			 "gold_block",
			 "dirt"
			 
	};
	
	public BrushListenner(final Main main) {
		this.main = main;
	}
	@EventHandler
	public void onInterract(final InventoryClickEvent e) {
		final Player player = (Player) e.getWhoClicked();
		if (e.getInventory().getName().equalsIgnoreCase("§5Builder Tools")) {
			if(e.getCurrentItem() != null) {
				if (e.getCurrentItem().hasItemMeta()) {
					for(int i=0;i<9;i++) {
						if(e.getRawSlot() >= 27 && e.getRawSlot() <= 35) {
							// The display name must be a plain number once "§b" is removed. For
							// example, "§b4" gives 4, which matches when i is 3.
							int numero = Integer.parseInt( e.getCurrentItem().getItemMeta().getDisplayName().replaceAll("§b",""));
							if((i+1)==numero) {
								UUID uuid = player.getUniqueId();
								File file = new File(main.getDataFolder(), "config/" + uuid + ".yml");
								YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
								StringBuilder sb = new StringBuilder();
								// Example: type 1, block "STONE", width 5 and height 3, with all
								// three flags set, gives "/brush cylinder STONE 5 3".
								sb.append("/brush " + type[config.getInt(brushs[i]+".type")] +" ");
								if(config.getBoolean(brushs[i]+".hasblockselect")) {
									sb.append(config.getString(brushs[i]+".brush")+" ");
								}
						        if(config.getBoolean(brushs[i]+".hasfirstparams")) {
						        	sb.append(config.getInt(brushs[i]+".width")+" ");
								}
						        if(config.getBoolean(brushs[i]+".hassecondparams")) {
						        	sb.append(config.getInt(brushs[i]+".height"));
								}
								player.chat(sb.toString());
								// State 1 applies the stored mask block; any other state sends a
								// bare "/mask". The break ends the loop once the matching brush is
								// handled.
								if(config.getInt(brushs[i]+".state")==1) {
									player.chat("/mask " + config.getString(brushs[i]+".mask"));
									break;
								}else {
									player.chat("/mask");
									break;
								}
							}
						}
					}
				}
			}
		}
	}
}
