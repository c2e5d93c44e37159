/*
 * Keeps players in a map keyed by display name and offers per-player actions that look a player up
 * and delegate to its Player wrapper. The action methods go through the static instance rather
 * than this object, so they only see players added to that shared instance.
 */
package com.seldeto.player;

import com.seldeto.core.Pipeline;
import com.seldeto.core.PipelineManager;

import java.util.HashMap;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;

public class PlayerManager extends PipelineManager<Player> {
	
	private HashMap<String, Player> players;
	public static PlayerManager instance = new PlayerManager();
	private String me;
	
	public PlayerManager() {
		players = new HashMap<String, Player>();
	}
	
	private Player instantiate(Player player, Pipeline<Player> pipeline) {
		me = player.getName();
		return pipeline.pipe(player);
	}

	public void addPlayer(Player player) {
		// The isEmpty check means no later addition ever replaces the "me" entry.
		if (players.isEmpty()) {
			players.put("me", player);
		}
		
		// A second player with the same name overwrites the earlier entry.
		players.put(player.getName(), player);
	}

	/**
	 * <p>Retrieve player by name; the first added player is also stored as "me"</p>
	 * 
	 * @param playerID
	 * @return
	 */
	public Player getPlayer(String playerID) {
	    return players.get(playerID);
	}

	public void sendMessage(String message, String playerID) {
		// An unknown playerID makes getPlayer return null, so this call and the delegating calls
		// below throw NullPointerException for it.
		instance.getPlayer(playerID).sendMessage(message);
	}

	public void performCommand(String command, String playerID) {
		instance.getPlayer(playerID).performCommand(command);
	}

	public void addPotionEffect(PotionEffect potionEffect, String playerID) {
		instance.getPlayer(playerID).addPotionEffect(potionEffect);
	}

	public ItemStack getItemInHand(String playerID) {
		return instance.getPlayer(playerID).getItemInHand();
	}

	public ItemStack[] getInventory(String playerID) {
		return instance.getPlayer(playerID).getInventory();
	}
}
