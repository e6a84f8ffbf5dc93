// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];

	/**
	 * A copy of the slots, null where a slot is empty.
	 */
	public ItemStack[] getContents() {
		return slots.clone();
	}

	/**
	 * Air empties the slot.
	 */
	public void setItem(int index, ItemStack item) {
		slots[index] = item == null || item.getType() == Material.AIR ? null : item;
	}
}
