/*
 * Static lists of block and player listeners; the add methods only append, and register subscribes
 * everything listed so far to the Forge event bus, so listeners added after register stay
 * unsubscribed until it runs again.
 */
package com.seldeto.event;

import java.util.ArrayList;
import java.util.function.Function;

import net.minecraftforge.common.MinecraftForge;

public class EventManager {
	public static ArrayList <BlockEvents> blockEvents = new ArrayList <BlockEvents>();
	public static ArrayList <PlayerEvents> playerEvents = new ArrayList <PlayerEvents>();

	
	public static void register() {
		for (BlockEvents event: blockEvents)
			MinecraftForge.EVENT_BUS.register(event);
		for (PlayerEvents event: playerEvents)
			MinecraftForge.EVENT_BUS.register(event);
	}
	
	/**
	 * specifier[0] is the event type and specifier[1] an optional block ID; e.g. ("BREAKBLOCK",
	 * "stone") gives a BlockEvents filtered to stone, while a type without BLOCK, or no specifiers
	 * at all, returns null.
	 */
	public static Events addEvent(Function<net.minecraftforge.fml.common.eventhandler.Event, String> eventHandler, String... specifier) {
		Events event = null;
		String eventType = "";
		String blockID = "";
		if (specifier.length > 0)
			eventType = specifier[0];
		if (specifier.length > 1)
			blockID = specifier[1];
		if (eventType.contains("BLOCK"))
			event =  EventManager.addBlockEvent(blockID, eventType, eventHandler);
		return event;
	}
	
	public static Events addPlayerEvent() {
		PlayerEvents newPlayerEvent = new PlayerEvents();
		playerEvents.add(newPlayerEvent);
		return newPlayerEvent;
	}

	public static Events addBlockEvent(String blockName, String eventType, Function<net.minecraftforge.fml.common.eventhandler.Event, String> eventHandler) {
		BlockEvents newBlockEvent = new BlockEvents(eventType, eventHandler);
		blockEvents.add(newBlockEvent);
		if (blockName.length() > 0)
			newBlockEvent.specifyBlock(blockName);
		return newBlockEvent;
	}
		
	public static boolean newEvents() {
		// Counts only block listeners; player listeners alone give false.
		if (blockEvents.isEmpty())
			return false;
		return true;
	}
		
}
