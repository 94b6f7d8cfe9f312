/*
 * Handles two player commands for a server plugin: "wild" teleports the player to a random surface
 * spot in their current world, and "wildreload" re-reads the plugin configuration. A per-name map
 * of last-use times, shared across calls, gates "wild" with a ten-second cooldown, and that time
 * is only recorded when the config enables it. Player-facing text comes from config strings with &
 * colour codes translated and %player%-style placeholders replaced. Senders that are not players
 * get no response.
 */
package com.galriria.wildtp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WildTp extends JavaPlugin {
	/**
	 * Maps a sender name to the epoch milliseconds of their last successful wild teleport; entries
	 * are never removed.
	 */
	private Map<String, Long> lastUsage = new HashMap<String, Long>();

	/**
	 * Cooldown length in seconds, converted to milliseconds where it is compared.
	 */
	private final int cdtime = 10;
	

	
	FileConfiguration config;
	File cfile;

	
	public void onEnable () {
		getServer().getPluginManager();
					
		
		 // Copying defaults and then saving writes any default keys missing from the config file
		 // to disk.
		 getConfig().options().copyDefaults(true);
		 saveConfig();
		 
	}
		 
		
		
	 
	 public void onDisable () {
	      
	    }
	 public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("wild") && sender instanceof Player) {
		
			// A name with no entry keeps 0, so the elapsed time far exceeds the cooldown and the
			// command proceeds.
			long lastUsed = 0L;
	        if(lastUsage.containsKey(sender.getName()))
	            lastUsed = lastUsage.get(sender.getName());
	    
	        int cdmillis = (cdtime) * 1000;
	        
	        // The cooldown check runs before the permission check, so a cooled-down player sees
	        // the time message whatever their permission.
	        if ((System.currentTimeMillis() - lastUsed) > cdmillis) {
	            
	        	
	        
			Player player = (Player) sender;
			if(player.hasPermission("wild.use")) {
				
				Location originalLocation = player.getLocation();
				String worldName = player.getWorld().getName();
		        Bukkit.getWorld(worldName);
		        Random random = new Random();
		        Location teleportLocation = null;
		    
		        // x falls in 1000..2499 and z in 1500..3499, so the target always lies in that
		        // positive quadrant.
		        int x = random.nextInt(1500)+1000;
		        int z = random.nextInt(2000)+1500;
		        int y = 160;
		        
		        
		        
		        // Scan downwards from y = 160 to 0 until the first non-air block
		        boolean isOnLand = false;
		        // Water, lava and a void column end the scan with y < 0: no teleport.
		        while (!isOnLand && y >= 0) {
		        	teleportLocation = new Location(player.getWorld(), x, y, z);
		        	if (teleportLocation.getBlock().getType() == Material.AIR) {
		        		
		        		y--;
		        	}
		        	else {
		        		isOnLand = true;
		        		// isOnLand is already true at this point; these checks only decide whether
		        		// to cancel by forcing y to -1. Any non-air block other than water or lava
		        		// is accepted, not just sand, gravel or stone.
		        		if (teleportLocation.getBlock().getType() == Material.STATIONARY_WATER) {
		        		
		        			y = -1;
		        		} if (teleportLocation.getBlock().getType() == Material.STATIONARY_LAVA) {
		        		
		        			y = -1;
		        		} if (teleportLocation.getBlock().getType() == Material.SAND) {
	        	
	        				isOnLand = true;
	        			} if (teleportLocation.getBlock().getType() == Material.GRAVEL) {
		        		
		        			isOnLand = true;
		        		} if (teleportLocation.getBlock().getType() == Material.WATER) {
		        		
		        			y = -1;
		        		} if (teleportLocation.getBlock().getType() == Material.LAVA) {
		        		
		        			y = -1;
		        		} if (teleportLocation.getBlock().getType() == Material.STONE) {
			        		
		        			isOnLand = true;
		        		}
		        	}
		        }
		        // Reached both when liquid was hit and when the whole column was air; no message
		        // is sent and no cooldown is recorded.
		        if (y < 0)
		        	return true;
		        // Lands one block above the found block, keeping the random x and z.
		        player.teleport(new Location(player.getWorld(), teleportLocation.getX() , teleportLocation.getY()+1, teleportLocation.getZ()));
		        
				if(getConfig().getBoolean("teleportchatenable")) {
		            // %blocks% gets the straight-line distance from the start location to the
		            // found block, written as a decimal.
		            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatOfTeleport").replace("%blocks%", String.valueOf(teleportLocation.distance(originalLocation))).replace("%player%", sender.getName())));	
				
				}
				if(getConfig().getBoolean("EnableCooldown")) {
				lastUsage.put(sender.getName(), System.currentTimeMillis());
				}
				return true;
				
			} else {
				if(this.getConfig().getBoolean("nopermissionwild")) {
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("nopermissionwildmessage").replace("%player%", sender.getName())));
					
				}
		
				 
				return true;
			}
		
			
        } else {
        	// Only the elapsed time is divided, with integer truncation: 3500 ms elapsed gives 10
        	// - 3 = 7 seconds left.
        	int timeLeft = (int) (cdtime - ((System.currentTimeMillis() - lastUsed)) / 1000);
        	sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("cooldowntimemessage").replace("%player%", sender.getName()).replace("%time%", String.valueOf(timeLeft))));
        	return true;
        }
	}
			
			if(cmd.getName().equalsIgnoreCase("wildreload") && sender instanceof Player) {
				Player player = (Player) sender;
				if(player.hasPermission("wildreload.use")) {
					// Re-reads the config file so later getConfig calls see any edits.
					this.reloadConfig();
					if(this.getConfig().getBoolean("configreloadmessage")) {
						// Broadcast goes to the whole server rather than only the sender.
						getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("reloadmessage").replace("%player%", player.getName())));
					}
				
				} else {
					
					if(this.getConfig().getBoolean("nopermissionconfigreload")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("nopermissionwildreloadmessage").replace("%player%", player.getName())));
					}
				}
				
				return true;
			}
		// Reached for unmatched commands and for non-player senders.
		return true;
	}
}
