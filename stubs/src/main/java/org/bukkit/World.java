// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * The blocks by position; a block that was never set is air.
 */
public class World {

	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), position -> new Block(new Location(this, x, y, z)));
	}

	/**
	 * There is no one to hear it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}
}
