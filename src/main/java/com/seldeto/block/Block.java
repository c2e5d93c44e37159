package com.seldeto.block;

import com.seldeto.event.BlockEvents;
import com.seldeto.item.ItemManager;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

/**
 * Minecraft block created for one script-defined id. It carries the id, the owning domain, the
 * drop item name and a list of block event handlers. The drop item is looked up by name through
 * ItemManager, and the drop count comes from a stored quantity range.
 */
public class Block extends net.minecraft.block.Block {

    public String blockID = "";
    private String preferredName = "";
    public String domain = "";

    public ArrayList<BlockEvents> events = new ArrayList<BlockEvents>();
    public String dropItemName;
    private int least_quantity;
    private int most_quantity;

    public Block(String blockID) {
        super(Material.field_151573_f);
        this.blockID = blockID;
        preferredName = blockID;
        this.least_quantity = 1;
        this.most_quantity = 1;
        // Passes "seldeto_<blockID>" to func_149663_c, for example "seldeto_ruby".
        func_149663_c("seldeto_" + this.blockID);

    }

    /**
     * Resolves dropItemName through ItemManager each time this is called. The name stays null
     * unless a createBlock pipeline step has set it.
     */
    public Item func_180660_a(IBlockState state, Random rand, int fortune) {
        return ItemManager.instance.getItem(dropItemName);
    }

    public int func_180651_a(IBlockState state)
    {
        return 0;
    }

    /**
     * As constructed, both bounds are 1, so the first branch returns 1 and fortune has no effect.
     * With least 1, most 3 and fortune 2, the second branch would return 1 + nextInt(5), a value
     * from 1 to 5.
     */
    public int quantityDropped(IBlockState state, int fortune, Random random) {
        if(least_quantity >= most_quantity){
            return least_quantity;
        } else {
            return least_quantity + random.nextInt(most_quantity - least_quantity + fortune + 1);
        }
    }
    /**
     * Returns preferredName, which the constructor sets equal to blockID.
     */
    public String func_149732_F() {
        return this.preferredName;
    }
}
