// Stand-in for the Minecraft server, written from the plug-in's calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<?, ?> values;

	private YamlConfiguration(Map<?, ?> values) {
		this.values = values == null ? Collections.emptyMap() : values;
	}

	/**
	 * A file that is missing or can't be read gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			return new YamlConfiguration(new Yaml().<Map<?, ?>>load(reader));
		} catch (IOException e) {
			return new YamlConfiguration(null);
		}
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
