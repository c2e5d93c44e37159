package net.minecraft.item;

/**
 * Stand-in for Minecraft 1.8.8's ItemShears: only its type, as texture/Material names it.
 */
public class ItemShears extends Item {
}
