// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, PICKUP_HALF, PLACE_ALL, SWAP_WITH_CURSOR, DROP_ALL_CURSOR, NOTHING
}
