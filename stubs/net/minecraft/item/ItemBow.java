package net.minecraft.item;

/**
 * Stand-in for Minecraft 1.8.8's ItemBow: only its type, as texture/Material names it.
 */
public class ItemBow extends Item {
}
