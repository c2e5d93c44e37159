package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.8.8's Block: the block registry by "domain:path", names, creative tab,
 * one default state, and the drops worked out as Forge does.
 */
public class Block {
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>();

    private final IBlockState defaultState = () -> this;
    private String unlocalizedName;
    private CreativeTabs tab;

    public Block(Material material) {
    }

    public static Block func_149684_b(String name) {
        return field_149771_c.func_82594_a(new ResourceLocation(name));
    }

    /**
     * What the game and GameRegistry do for a block: registered under its name, and its item too.
     */
    public static Block register(String name, Block block) {
        field_149771_c.func_82595_a(new ResourceLocation(name), block);
        Item.BLOCK_TO_ITEM.put(block, Item.register(name, new Item()));
        return block;
    }

    public Block func_149663_c(String name) {
        unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + unlocalizedName;
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.tab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return tab;
    }

    public IBlockState func_176223_P() {
        return defaultState;
    }

    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return Item.func_150898_a(this);
    }

    public int func_180651_a(IBlockState state) {
        return 0;
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return 1;
    }

    /**
     * Forge's getDrops: quantityDropped stacks of the item func_180660_a drops, with func_180651_a's damage.
     */
    public List<ItemStack> getDrops(World world, BlockPos pos, IBlockState state, int fortune) {
        List<ItemStack> drops = new ArrayList<>();
        Random random = new Random();
        int count = quantityDropped(state, fortune, random);
        for (int i = 0; i < count; i++) {
            Item item = func_180660_a(state, random, fortune);
            if (item != null) {
                drops.add(new ItemStack(item, 1, func_180651_a(state)));
            }
        }
        return drops;
    }
}
