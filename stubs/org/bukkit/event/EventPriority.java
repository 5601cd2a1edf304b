// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.event;

/**
 * In the order handlers run: LOWEST first.
 */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
