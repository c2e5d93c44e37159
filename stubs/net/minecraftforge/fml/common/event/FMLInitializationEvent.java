package net.minecraftforge.fml.common.event;

/**
 * Stand-in for Forge's FMLInitializationEvent: one of the loading stages the host fires.
 */
public class FMLInitializationEvent {
}
