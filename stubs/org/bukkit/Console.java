// The stand-in server's console, not part of the plug-in (see README.md): it loads the plug-in from
// plugin.yml in the working folder's server, lets one player join, and reads that player's actions,
// one a line, from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class Console {

	private static final String USAGE = "usage: /command | chat text | click SLOT | right SLOT (-999: outside) | hold MATERIAL | close";

	private Console() {
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), out);
		server.load();
		Player player = server.join(args.length > 0 ? args[0] : "Steve");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			out.println("> " + line);
			if (!act(player, line.trim())) {
				out.println(USAGE);
			}
			show(out, player.getOpenInventory());
		}
	}

	/**
	 * False, with nothing done, for an action that is not well formed.
	 */
	private static boolean act(Player player, String line) {
		String[] words = line.split(" +");
		Inventory menu = player.getOpenInventory();
		switch (words[0]) {
		case "click":
		case "right":
			if (words.length != 2 || menu == null || !words[1].matches("\\d{1,3}|-999")
					|| Integer.parseInt(words[1]) >= menu.getSize()) {
				return false;
			}
			player.click(Integer.parseInt(words[1]), words[0].equals("right"));
			return true;
		case "hold":
			Material material = words.length == 2 ? Material.getMaterial(words[1].toUpperCase()) : null;
			if (material == null || material == Material.AIR) {
				return false;
			}
			player.setItemOnCursor(new ItemStack(material, 1));
			return true;
		case "close":
			if (words.length != 1) {
				return false;
			}
			player.closeInventory();
			return true;
		case "":
			return false;
		default:
			player.chat(line);
			return true;
		}
	}

	private static void show(PrintStream out, Inventory menu) {
		if (menu == null) {
			out.println("no menu open");
			return;
		}
		out.println("menu " + menu.getName());
		for (int slot = 0; slot < menu.getSize(); slot++) {
			ItemStack item = menu.getItem(slot);
			if (item != null) {
				ItemMeta meta = item.getItemMeta();
				out.println("  " + slot + " " + item.getType() + " x" + item.getAmount()
						+ (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
						+ (meta.hasLore() ? " " + meta.getLore() : ""));
			}
		}
	}
}
