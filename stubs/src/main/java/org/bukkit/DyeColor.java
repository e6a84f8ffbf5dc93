// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit;

/**
 * The sixteen dyes in the order of their wool data, so a colour's ordinal is its data.
 */
public enum DyeColor {

	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, SILVER, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public byte getData() {
		return (byte) ordinal();
	}
}
