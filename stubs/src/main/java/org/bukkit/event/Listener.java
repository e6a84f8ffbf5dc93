// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.event;

public interface Listener {
}
