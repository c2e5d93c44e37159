/*
 * Wraps a Minecraft EntityPlayer. Position, display name and field_70177_z are copied once in the
 * constructor, so later reads return that snapshot. Item, inventory, chat, potion and command
 * calls go straight to the live player object. Only move changes the stored position.
 */
package com.seldeto.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class Player {

	private EntityPlayer player;
	private BlockPos pos;
	private String name;
	private float yaw;
	private World world;
	
	/**
	 * Wrapper Object for MC Player
	 * 
	 * @param world
	 * @param player
	 */
	public Player(World world, EntityPlayer player) {
		this.player = player;
		// These cached values are never refreshed from the entity, so getLocation and getYaw
		// report the player as it was when wrapped, except that move updates pos.
		this.pos = player.func_180425_c();
		this.name = player.getDisplayNameString();
		this.yaw = player.field_70177_z;
		this.world = world;
	}
	
	public EntityPlayer getMCPlayer() {
		return this.player;
	}
	
	public BlockPos getLocation() {
		return pos;
	}

	public String getName() {
		return name;
	}

	public float getYaw() {
		return yaw;
	}

	public ItemStack getItemInHand() {
		return player.func_70694_bm();
	}
	
	public ItemStack[] getInventory() {
		return player.func_70035_c();
	}
	
	public void move(BlockPos pos) {
		this.pos = pos;
		// Passes the block's x, y and z as the target and reuses the entity's own field_70177_z
		// and field_70125_A, so only the location changes; the cached yaw is left untouched.
		this.player.func_70012_b(this.pos.func_177958_n(), this.pos.func_177956_o(), this.pos.func_177952_p(), this.player.field_70177_z, this.player.field_70125_A);
	}
	
	public void sendMessage(String message) {
		player.func_145747_a(new ChatComponentText(message));
	}

    public void addPotionEffect(PotionEffect potionEffect) {
		player.func_70690_d(potionEffect);
    }

	public void performCommand(String command) {
		MinecraftServer.func_71276_C().func_71187_D().func_71556_a(player, command);
	}
}
