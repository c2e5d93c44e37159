/*
 * Forge event subscriber bound to one eventType string and one handler function. Each subscribed
 * method records the event's data in fields shared by all four, skipping events of other blocks
 * when a block filter is set, and calls the handler only if eventType names that method's kind of
 * event, discarding the handler's returned string. Because every received event overwrites the
 * fields, they hold data from whichever event arrived last, even events the handler ignores.
 */
package com.seldeto.event;

import com.seldeto.block.BlockManager;

import java.util.List;
import java.util.function.Function;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class BlockEvents extends Events {
	private Function<net.minecraftforge.fml.common.eventhandler.Event, String> eventHandler;
	/**
	 * Shared snapshot fields, overwritten by the events each method receives and never cleared, so
	 * a value may come from an earlier, different kind of event.
	 */
	List <ItemStack> drops;
	boolean isSilkTouching;
	float dropChance;
	EntityPlayer harvester; //player that broke block
	IBlockState block;
	World world;
	BlockPos pos;
	EntityPlayer player; //player that broke or placed block
	int experience;
	ItemStack itemInHand;
	BlockSnapshot blockSnapshot;
	IBlockState placedBlock, placedAgainst;
	PlayerInteractEvent.Action action;
	EnumFacing facing;
	net.minecraftforge.fml.common.eventhandler.Event.Result useBlock, useItem;

	public BlockEvents(String eventType, Function<net.minecraftforge.fml.common.eventhandler.Event, String> eventHandler) {
		this.eventType = eventType;
		this.eventHandler = eventHandler;
	}
	
	public IBlockState getBlock() {
		// Returns the default state of the stored state's block, not the stored state itself;
		// block stays null until some event has set it.
		return this.block.func_177230_c().func_176223_P(); 
	}
	
	@SubscribeEvent
	public void harvestBlock(BlockEvent.HarvestDropsEvent event) {
		if (this.forSpecificBlock && ! BlockManager.instance.getBlockID(event.state.func_177230_c()).equals(this.blockID))
			return;
		this.isSilkTouching = event.isSilkTouching;
		this.dropChance = event.dropChance;
		this.harvester = event.harvester;
		this.block = event.state;
		this.world = event.world;
		this.pos = event.pos;
		this.drops = event.drops;
		if (this.eventType.equals("HARVESTBLOCK")) eventHandler.apply(event);
	}
	
	@SubscribeEvent
	public void breakBlock(BlockEvent.BreakEvent event) {
		if (this.forSpecificBlock && ! BlockManager.instance.getBlockID(event.state.func_177230_c()).equals(this.blockID))
			return;
		this.player = event.getPlayer();
		this.block = event.state;
		this.world = event.world;
		this.pos = event.pos;
		this.experience = event.getExpToDrop();
		if (this.eventType.equals("BREAKBLOCK")) eventHandler.apply(event);
	}
	
	@SubscribeEvent
	public void placeBlock(BlockEvent.PlaceEvent event) {
		if (this.forSpecificBlock && ! BlockManager.instance.getBlockID(event.state.func_177230_c()).equals(this.blockID))
			return;
		this.player = event.player;
		this.itemInHand = event.itemInHand;
		this.blockSnapshot = event.blockSnapshot;
		this.placedBlock = event.placedBlock;
		this.placedAgainst = event.placedAgainst;
		this.block = event.state;
		this.world = event.world;
		this.pos = event.pos;
		if (this.eventType.equals("PLACEBLOCK")) eventHandler.apply(event);
	}
	
	@SubscribeEvent	
	public void playerInteractEvent(PlayerInteractEvent event) {
		// These fields are set before the block filter, so they change even for interactions with
		// other blocks.
		this.action = event.action;
		this.pos = event.pos;
		this.facing = event.face;
		this.useBlock = event.useBlock;
		this.useItem = event.useItem;
		try {
			this.block = event.world.func_180495_p(this.pos);
			// If reading the block or its ID throws, the catch ends the try without returning, so
			// the eventType check below still runs.
			if (this.forSpecificBlock && ! BlockManager.instance.getBlockID(this.block.func_177230_c()).equals(this.blockID))
				return;
		} catch (Exception e) {}
		// eventType must equal the Action constant's name; through EventManager.addEvent only
		// names containing BLOCK reach this class.
		if (this.action.name().equals(this.eventType)) eventHandler.apply(event);
	}	
}
