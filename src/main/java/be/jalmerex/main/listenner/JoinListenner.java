/*
 * On each player join, loads or creates a YAML file named after the player's UUID inside the
 * plugin data folder's config directory. It gives each of the nine brush sections named in brushs
 * a default set of settings if that section is absent, then writes the file back.
 */
package be.jalmerex.main.listenner;

import be.jalmerex.main.Main;

import java.io.File;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListenner implements Listener{
	
	Main main;
	/**
	 * Section keys for the per-player file; the join loop reads indices 0 to 8, so this array must
	 * hold at least nine entries.
	 */
	public static String[] brushs = {"one","two","three","four", "five", "six", "seven", "eight", "nine"};
	
	public JoinListenner(Main main){
		this.main = main;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		Player player = e.getPlayer();
		UUID uuid = player.getUniqueId();
		File file = new File(main.getDataFolder(), "config/"+uuid+".yml");
		// A file that does not exist yet loads as an empty configuration, so a first join writes
		// all nine sections.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		
		// Write default settings for every brush not yet present in the player's file
		for(int i = 0; i < 9; i++){
			// Defaults are added only when the whole brush section is missing; a section that
			// exists but lacks a key such as width is left unchanged.
			if(!config.contains(brushs[i])){
				if(!config.contains(brushs[i]+".color")) config.set(brushs[i]+".color", 0);
				if(!config.contains(brushs[i]+".type")) config.set(brushs[i]+".type", 0);
				if(!config.contains(brushs[i]+".block")) config.set(brushs[i]+".block", 0);
				if(!config.contains(brushs[i]+".hasfirstparams")) config.set(brushs[i]+".hasfirstparams", true);
				if(!config.contains(brushs[i]+".hassecondparams")) config.set(brushs[i]+".hassecondparams", false);
				if(!config.contains(brushs[i]+".hasblockselect")) config.set(brushs[i]+".hasblockselect", true);
				if(!config.contains(brushs[i]+".width")) config.set(brushs[i]+".width", 1);
				if(!config.contains(brushs[i]+".height")) config.set(brushs[i]+".height", 1);
				if(!config.contains(brushs[i]+".state")) config.set(brushs[i]+".state", 0);
				if(!config.contains(brushs[i]+".mask")) config.set(brushs[i]+".mask", "STONE");
				if(!config.contains(brushs[i]+".brush")) config.set(brushs[i]+".brush", "STONE");
			}
		}
		
		// Any save error is ignored, so the defaults set above then stay only in this in-memory
		// configuration.
		try{
			config.save(file);
		}catch(Exception ex){}
	
	
	}
}
