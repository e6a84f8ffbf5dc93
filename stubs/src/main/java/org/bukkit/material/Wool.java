// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.material;

import org.bukkit.DyeColor;

public class Wool extends MaterialData {

	private final DyeColor color;

	public Wool(DyeColor color) {
		this.color = color;
	}

	public DyeColor getColor() {
		return color;
	}
}
