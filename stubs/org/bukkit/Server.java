// Bukkit API stand-in: a server that runs the plugin and typed commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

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
		// Every block at heights 0 through ground is stone, all others air, whatever x and z.
		return () -> y <= ground && y >= 0 ? Material.STONE : Material.AIR;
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

	// Arguments: the ground height (-1: void), then players as NAME:PERMISSION,PERMISSION or NAME.
	public static void main(String[] args) throws Exception {
		Server server = new Server(Integer.parseInt(args[0]));
		for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
			String[] parts = arg.split(":", 2);
			String[] permissions = parts.length > 1 ? parts[1].split(",") : new String[0];
			Location spawn = new Location(server, 0, server.ground + 1, 0);
			server.senders.put(parts[0], new Player(parts[0], Arrays.asList(permissions), spawn));
		}
		server.senders.put("console", new CommandSender("console"));
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Object> commands = (Map<String, Object>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(server, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			CommandSender sender = server.senders.get(words[0]);
			if (sender != null && words.length > 1 && commands.containsKey(words[1])) {
				// The return value is ignored, while Bukkit sends the command's usage when
				// onCommand returns false.
				plugin.onCommand(sender, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}
}
