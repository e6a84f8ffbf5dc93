// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.command;

import java.util.List;

/**
 * A command that a plug-in's plugin.yml declares; it hands each use to the plug-in's executor and completer.
 */
public class PluginCommand extends Command {

	private CommandExecutor executor;
	private TabCompleter completer;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		return completer.onTabComplete(sender, this, label, args);
	}
}
