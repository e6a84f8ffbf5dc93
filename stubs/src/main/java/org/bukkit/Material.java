// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit;

public enum Material {

	AIR(0), WOOL(35), PAINTING(321), ITEM_FRAME(389);

	private final int id;

	private Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
