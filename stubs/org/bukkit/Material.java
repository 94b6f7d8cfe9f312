// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, STONE, SAND, GRAVEL, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA
}
