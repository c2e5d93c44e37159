/*
 * Keeps every tab made in one growing array. It lacks the game's search and inventory tabs, so
 * only ten vanilla tabs come before any mod tab.
 */
package net.minecraft.creativetab;

import java.util.Arrays;
import java.util.function.Supplier;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

/**
 * Stand-in for Minecraft 1.8.8's CreativeTabs: every tab made appends itself to field_78032_a,
 * which starts with the vanilla tabs by their labels.
 */
public abstract class CreativeTabs {
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
    public static final CreativeTabs field_78030_b = vanilla("buildingBlocks", () -> Item.func_150898_a(Blocks.field_150336_V));
    public static final CreativeTabs field_78031_c = vanilla("decorations", () -> Item.func_150898_a(Blocks.field_150457_bL));
    public static final CreativeTabs field_78028_d = vanilla("redstone", () -> Items.field_151137_ax);
    public static final CreativeTabs field_78029_e = vanilla("transportation", () -> Item.func_150898_a(Blocks.field_150448_aq));
    public static final CreativeTabs field_78026_f = vanilla("misc", () -> Items.field_151129_at);
    public static final CreativeTabs field_78039_h = vanilla("food", () -> Items.field_151034_e);
    public static final CreativeTabs field_78040_i = vanilla("tools", () -> Items.field_151036_c);
    public static final CreativeTabs field_78037_j = vanilla("combat", () -> Items.field_151010_B);
    public static final CreativeTabs field_78038_k = vanilla("brewing", () -> Items.field_151068_bn);
    public static final CreativeTabs field_78035_l = vanilla("materials", () -> Items.field_151055_y);

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        field_78032_a[field_78032_a.length - 1] = this;
    }

    public String func_78013_b() {
        return label;
    }

    public abstract Item func_78016_d();

    private static CreativeTabs vanilla(String label, Supplier<Item> icon) {
        return new CreativeTabs(label) {
            @Override
            public Item func_78016_d() {
                return icon.get();
            }
        };
    }
}
