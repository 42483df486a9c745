// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) { map = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8)); }
	public String getName() { return map.get("name").toString(); }
	public String getMain() { return map.get("main").toString(); }
	public String getVersion() { return map.get("version").toString(); }
	/**
	 * Only the single author key is read; Bukkit also reads an authors list.
	 */
	public List<String> getAuthors() { return Collections.singletonList(map.get("author").toString()); }
}
