// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, WOOL, MAP, STAINED_GLASS_PANE;

	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
