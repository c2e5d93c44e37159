package net.minecraft.item;

/**
 * Stand-in for Minecraft 1.8.8's ItemEnchantedBook: only its type, as texture/Material names it.
 */
public class ItemEnchantedBook extends Item {
}
