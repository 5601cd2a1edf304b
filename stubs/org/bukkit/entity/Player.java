// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A player on the server: what they type, the menu they have open and the stack on their cursor.
 */
public class Player implements CommandSender {

	private final Server server;
	private final String name;
	private final UUID uuid;
	private Inventory openInventory;
	private ItemStack cursor;

	public Player(Server server, String name, UUID uuid) {
		this.server = server;
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public void sendMessage(String message) {
		server.log("[to " + name + "] " + message);
	}

	/**
	 * A line typed in chat: one starting with "/" is a command.
	 */
	public void chat(String line) {
		if (line.startsWith("/")) {
			server.dispatchCommand(this, line.substring(1));
		} else {
			server.log("<" + name + "> " + line);
		}
	}

	/**
	 * The menu open now, or null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		openInventory = inventory;
	}

	public void closeInventory() {
		Inventory closed = openInventory;
		openInventory = null;
		if (closed != null) {
			server.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	/**
	 * An AIR stack when the cursor is empty.
	 */
	public ItemStack getItemOnCursor() {
		return cursor == null ? new ItemStack(Material.AIR, 1) : cursor;
	}

	public void setItemOnCursor(ItemStack item) {
		cursor = item == null || item.getType() == Material.AIR ? null : item;
	}

	/**
	 * A left or right click on a slot of the open menu, or outside its window for slot -999. The
	 * handlers see it first; unless one cancels it or the menu changed, it then takes effect: an
	 * empty cursor picks the stack up (half of it on a right click), a full one is placed or swapped
	 * with the slot's stack, or dropped outside the window.
	 */
	public void click(int slot, boolean right) {
		Inventory inventory = openInventory;
		boolean outside = slot == -999;
		ItemStack current = outside ? null : inventory.getItem(slot);
		InventoryAction action = outside ? (cursor != null ? InventoryAction.DROP_ALL_CURSOR : InventoryAction.NOTHING)
				: cursor != null ? (current == null ? InventoryAction.PLACE_ALL : InventoryAction.SWAP_WITH_CURSOR)
				: (right ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL);
		InventoryClickEvent event = new InventoryClickEvent(this, inventory, slot, action,
				current == null && !outside ? new ItemStack(Material.AIR, 1) : current);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled() || openInventory != inventory) {
			return;
		}
		if (outside) {
			cursor = null;
		} else if (action == InventoryAction.PICKUP_HALF && current != null && current.getAmount() > 1) {
			cursor = current.clone();
			cursor.setAmount((current.getAmount() + 1) / 2);
			current.setAmount(current.getAmount() / 2);
		} else {
			inventory.setItem(slot, cursor);
			cursor = current;
		}
	}
}
