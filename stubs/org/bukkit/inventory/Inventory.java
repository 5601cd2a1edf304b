// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * A menu of numbered slots; an empty slot holds null.
 */
public class Inventory {

	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item;
	}
}
