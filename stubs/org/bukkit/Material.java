// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit;

/**
 * The materials the plug-in names, plus a few blocks for a player to hold.
 */
public enum Material {
	AIR, STONE, DIRT, GOLD_BLOCK, GRASS_BLOCK, PAPER, REDSTONE, ARMOR_STAND, MUSIC_DISC_13, SLIME_BALL, FLOWER_POT,
	BARRIER, FEATHER, GUNPOWDER, WRITABLE_BOOK, WATER_BUCKET, ROSE_RED, LIME_DYE, LIGHT_BLUE_STAINED_GLASS_PANE,
	BLACK_WOOL, BLUE_WOOL, BROWN_WOOL, CYAN_WOOL, GRAY_WOOL, GREEN_WOOL, LIGHT_BLUE_WOOL, LIGHT_GRAY_WOOL, LIME_WOOL,
	MAGENTA_WOOL, ORANGE_WOOL, PINK_WOOL, PURPLE_WOOL, RED_WOOL, WHITE_WOOL, YELLOW_WOOL;

	/**
	 * The material of that exact name, or null when there is none.
	 */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
