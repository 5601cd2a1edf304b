/*
 * Runs the builder_config command: it builds a new MainInv from the plug-in and the sending
 * player, opens it, and reports the command as handled by returning true.
 */
package be.jalmerex.main.command;

import be.jalmerex.main.Main;
import be.jalmerex.main.inventaires.MainInv;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OpenGuiCommand implements CommandExecutor {

	Main main;

	public OpenGuiCommand(final Main main) {
		this.main = main;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		final Player player = (Player) sender;
		final MainInv inv = new MainInv(main, player);
		inv.open();
		return true;
	}
}
