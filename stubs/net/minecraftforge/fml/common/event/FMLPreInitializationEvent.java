package net.minecraftforge.fml.common.event;

/**
 * Stand-in for Forge's FMLPreInitializationEvent: one of the loading stages the host fires.
 */
public class FMLPreInitializationEvent {
}
