/*
 * Plugin entry point: when the server enables it, this binds the builder_config command to an
 * executor and registers five event listeners, each handed this plugin instance.
 */
package be.jalmerex.main;

import be.jalmerex.main.command.OpenGuiCommand;
import be.jalmerex.main.listenner.BrushListenner;
import be.jalmerex.main.listenner.ConfigListener;
import be.jalmerex.main.listenner.InterractListenner;
import be.jalmerex.main.listenner.InvPlaceListenner;
import be.jalmerex.main.listenner.JoinListenner;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		// getCommand returns null for a command not declared in the plugin's plugin.yml, so this
		// line needs builder_config declared there.
		this.getCommand("builder_config").setExecutor(new OpenGuiCommand(this));
		this.getServer().getPluginManager().registerEvents(new ConfigListener(this), this);
		this.getServer().getPluginManager().registerEvents(new JoinListenner(this), this);
		this.getServer().getPluginManager().registerEvents(new BrushListenner(this), this);
		this.getServer().getPluginManager().registerEvents(new InvPlaceListenner(this), this);
		this.getServer().getPluginManager().registerEvents(new InterractListenner(this), this);
		super.onEnable();
	}
	
}
