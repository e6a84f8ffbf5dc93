// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.plugin.java;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	/**
	 * Makes the plug-in that the plugin.yml of this class loader names, with the commands it declares, and enables it.
	 */
	public static JavaPlugin load(ClassLoader loader) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		if (commands != null) {
			for (Object name : commands.keySet()) {
				plugin.commands.put((String) name, new PluginCommand());
			}
		}
		plugin.onEnable();
		return plugin;
	}
}
