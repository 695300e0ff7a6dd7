// Stand-in for Bukkit's Configuration, kept in memory.
package org.bukkit.configuration;

import java.util.HashMap;
import java.util.Map;

public class Configuration {
	private final Map<String, Object> values = new HashMap<>(), defaults = new HashMap<>();

	public void addDefault(String path, Object value) { defaults.put(path, value); }
	public Configuration options() { return this; }
	public void copyDefaults(boolean copy) { if (copy) defaults.forEach(values::putIfAbsent); }
	/**
	 * Throws on a missing or non-Double value; Bukkit returns 0.
	 */
	public double getDouble(String path) { return (Double) values.get(path); }
	public String getString(String path) { return (String) values.get(path); }
}
