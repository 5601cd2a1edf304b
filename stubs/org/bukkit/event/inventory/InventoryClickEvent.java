// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private final InventoryAction action;
	private final ItemStack currentItem;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot, InventoryAction action,
			ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
		this.action = action;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/**
	 * The menu the click was made in, even after a handler opened another.
	 */
	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * The slot in the whole window. Clicks here are made in the menu, whose slots come first.
	 */
	public int getRawSlot() {
		return slot;
	}

	public InventoryAction getAction() {
		return action;
	}

	/**
	 * The clicked slot's stack, an AIR stack for an empty slot, null outside the window.
	 */
	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
