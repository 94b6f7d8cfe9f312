// Bukkit API stand-in.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Server implements World, PluginManager {
	private final int ground;
	private final Map<String, CommandSender> senders = new LinkedHashMap<>();

	private Server(int ground) {
		this.ground = ground;
		Bukkit.server = this;
	}

	public String getName() {
		return "world";
	}

	public Block getBlockAt(int x, int y, int z) {
		return () -> y <= ground ? Material.STONE : Material.AIR;
	}

	public World getWorld(String name) {
		return getName().equals(name) ? this : null;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public void broadcastMessage(String message) {
		for (CommandSender sender : senders.values()) {
			sender.sendMessage(message);
		}
	}
}
