// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.command;

/**
 * A command that plugin.yml declares.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
