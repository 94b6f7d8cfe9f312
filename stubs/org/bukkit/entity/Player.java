// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final Collection<String> permissions;
	private Location location;

	public Player(String name, Collection<String> permissions, Location location) {
		super(name);
		this.permissions = permissions;
		this.location = location;
	}

	public boolean hasPermission(String permission) {
		// Only listed permissions count, with no op or default handling as in Bukkit.
		return permissions.contains(permission);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		sendMessage("is now at " + location);
		return true;
	}
}
