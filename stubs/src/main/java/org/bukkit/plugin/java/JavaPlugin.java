// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * The command that plugin.yml declares under this name, or null.
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public void onEnable() {
	}
}
