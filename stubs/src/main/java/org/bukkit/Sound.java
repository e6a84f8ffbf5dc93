// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit;

public enum Sound {
	DIG_WOOL
}
