/*
 * Builds Bukkit item stacks with a display name, an optional lore and an amount; each method
 * creates a new stack, stores it in the shared item field and returns it.
 */
package be.jalmerex.main.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator {
	
	/**
	 * Holds the most recently built stack and is replaced on every call.
	 */
	ItemStack item;
	
	/**
	 * Delegates with an amount of 1.
	 */
	public ItemStack createItem(String name, Material material){
		return createItem(name, material, 1);
	}
	
	public ItemStack createSimpleItem(Material material){
		item = new ItemStack(material, 1);
		return item;
	}
	
	public ItemStack createItem(String name, Material material, int amount){
		item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		
		return item;
	}
	
	public ItemStack creatItemLore(String name, Material material, String[] lore, int nombre){
		item = new ItemStack(material, nombre);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		// Each array element becomes one lore line, in order.
		meta.setLore(Arrays.asList(lore));
		
		item.setItemMeta(meta);
		return item;
	}

}
