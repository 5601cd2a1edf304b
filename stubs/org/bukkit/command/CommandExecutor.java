// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
