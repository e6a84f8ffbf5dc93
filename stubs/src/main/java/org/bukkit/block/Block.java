// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {

	private final Location location;
	private Material type = Material.AIR;
	private byte data;

	public Block(Location location) {
		this.location = location;
	}

	public Material getType() {
		return type;
	}

	public byte getData() {
		return data;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * applyPhysics is ignored here; Bukkit runs physics updates when it is true.
	 */
	public boolean setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		for (Material material : Material.values()) {
			if (material.getId() == type) {
				this.type = material;
				this.data = data;
				return true;
			}
		}
		return false;
	}
}
