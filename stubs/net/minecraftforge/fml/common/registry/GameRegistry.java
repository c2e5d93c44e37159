package net.minecraftforge.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Stand-in for Forge's GameRegistry: blocks and items under "<active mod id>:<name>" (the host sets
 * the active mod), and the shapeless recipes added.
 */
public class GameRegistry {
    public static String activeModId = "minecraft";
    public static final List<ShapelessRecipe> recipes = new ArrayList<>();

    public static Block registerBlock(Block block, String name) {
        return Block.register(activeModId + ":" + name, block);
    }

    public static Item registerItem(Item item, String name) {
        return Item.register(activeModId + ":" + name, item);
    }

    public static void addShapelessRecipe(ItemStack output, Object... inputs) {
        recipes.add(new ShapelessRecipe(output, inputs));
    }

    public record ShapelessRecipe(ItemStack output, Object... inputs) {
    }
}
