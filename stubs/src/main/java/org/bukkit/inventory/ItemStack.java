// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.inventory;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;
import org.bukkit.material.Wool;

public class ItemStack {

	private final Material type;
	private int amount;
	private final short damage;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	/**
	 * For wool the damage is the wool data of its colour.
	 */
	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public MaterialData getData() {
		return type == Material.WOOL ? new Wool(DyeColor.values()[damage]) : new MaterialData();
	}
}
