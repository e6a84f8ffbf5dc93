// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit;

public enum ChatColor {

	DARK_GREEN('2'), DARK_RED('4'), GOLD('6');

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
