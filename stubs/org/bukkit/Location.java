// Stand-in for Bukkit's Location: yaw and pitch only.
package org.bukkit;

public record Location(float getYaw, float getPitch) {}
