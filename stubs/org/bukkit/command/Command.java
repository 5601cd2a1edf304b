// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.command;

public abstract class Command {
}
