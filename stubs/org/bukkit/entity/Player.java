// Stand-in for Bukkit's Player, with at most one permission.
package org.bukkit.entity;

public record Player(String getName, boolean isOnline, String permission) {
	public boolean hasPermission(String name) { return name.equals(permission); }
}
