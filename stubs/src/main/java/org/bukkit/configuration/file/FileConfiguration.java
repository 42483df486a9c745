// Stand-in for the Bukkit server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	protected Map<String, Object> map = new LinkedHashMap<>();

	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot >= 0) {
			String key = path.substring(0, dot);
			if (!(map.get(key) instanceof Map)) {
				map.put(key, new LinkedHashMap<String, Object>());
			}
			getConfigurationSection(key).set(path.substring(dot + 1), value);
		} else if (value == null) {
			map.remove(path);
		} else {
			map.put(path, value);
		}
	}

	public Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return map.get(path);
		}
		FileConfiguration section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	@SuppressWarnings("unchecked")
	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		if (!(value instanceof Map)) {
			return null;
		}
		FileConfiguration section = new FileConfiguration();
		section.map = (Map<String, Object>) value;
		return section;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	/**
	 * The deep flag is ignored and only top-level keys come back, while Bukkit also lists nested
	 * paths when it is true.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }

	public void save(File file) throws IOException {
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml().dump(map, writer);
		}
	}
}
