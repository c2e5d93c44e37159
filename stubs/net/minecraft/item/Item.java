package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft 1.8.8's Item: the item registry by "domain:path", each block's item,
 * names and creative tab.
 */
public class Item {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();
    public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    private String unlocalizedName;
    private CreativeTabs tab;

    /**
     * Looks up only by name, while Minecraft's getByNameOrId also tries a numeric id.
     */
    public static Item func_111206_d(String name) {
        return field_150901_e.func_82594_a(new ResourceLocation(name));
    }

    public static Item func_150898_a(Block block) {
        return BLOCK_TO_ITEM.get(block);
    }

    public static <T extends Item> T register(String name, T item) {
        field_150901_e.func_82595_a(new ResourceLocation(name), item);
        return item;
    }

    public Item func_77655_b(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    public Item func_77637_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_77640_w() {
        return tab;
    }
}
