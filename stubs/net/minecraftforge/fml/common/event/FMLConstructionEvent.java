package net.minecraftforge.fml.common.event;

/**
 * Stand-in for Forge's FMLConstructionEvent: one of the loading stages the host fires.
 */
public class FMLConstructionEvent {
}
