package net.minecraft.item;

import net.minecraft.block.Block;

/**
 * Stand-in for Minecraft 1.8.8's ItemStack: an item, a count and a damage value.
 */
public class ItemStack {
    public int field_77994_a;
    public int field_77991_e;
    private final Item item;

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int amount) {
        this(Item.func_150898_a(block), amount);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int amount) {
        this(item, amount, 0);
    }

    /**
     * Keeps a negative damage as given, while Minecraft's constructor raises it to 0.
     */
    public ItemStack(Item item, int amount, int damage) {
        this.item = item;
        this.field_77994_a = amount;
        this.field_77991_e = damage;
    }

    public Item func_77973_b() {
        return item;
    }
}
