/*
 * Subscriber for entities joining a world: every join, by any entity, overwrites Reference.world,
 * and a join whose class name is exactly EntityPlayerMP's, not a subclass's, wraps the player in a
 * Player and adds it to PlayerManager.
 */
package com.seldeto.event;

import com.seldeto.Reference;
import com.seldeto.player.Player;
import com.seldeto.player.PlayerManager;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class PlayerEvents extends Events {

	@SubscribeEvent
	public void playerJoin(EntityJoinWorldEvent event) {
		Reference.world = event.world;
		Entity entity = event.entity;
		if (entity.getClass().getName().equals("net.minecraft.entity.player.EntityPlayerMP")) {
			Player player = new Player(event.world, (EntityPlayer)entity);
			PlayerManager.instance.addPlayer(player);			
		}
	}
}
