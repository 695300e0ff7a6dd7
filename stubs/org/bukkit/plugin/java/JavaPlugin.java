// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;

public class JavaPlugin {
	private final Configuration config = new Configuration();

	public void onEnable() {}
	public Bukkit getServer() { return Bukkit.getServer(); }
	public Configuration getConfig() { return config; }
	/**
	 * Saves nothing to disk, unlike Bukkit.
	 */
	public void saveConfig() {}
}
