/*
 * Singleton that records a pipeline of setup steps for each block id and later turns each pipeline
 * into a registered game block. createBlock queues a step that sets the creative tab, domain and
 * drop item. preInit runs each pipeline on a new Block, registers it with GameRegistry under its
 * id and appends a localization line. init binds each block's inventory model through the client
 * item renderer. Lookups resolve "seldeto:<id>" first and then fall back to Material, so blocks
 * can only be found under this mod's domain after preInit has registered them.
 */
package com.seldeto.block;

import com.seldeto.Reference;
import com.seldeto.core.Pipeline;
import com.seldeto.core.PipelineManager;
import com.seldeto.texture.CreativeTab;
import com.seldeto.texture.Material;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class BlockManager extends PipelineManager<Block> {
    public static final BlockManager instance = new BlockManager();

    private Block instantiate(String blockID, Pipeline<Block> pipeline) {
        return pipeline.pipe(new Block(blockID));
    }

    public Block getBlockType(String blockID) {
        // Looks up "seldeto:<blockID>", e.g. "seldeto:ruby", and casts to this package's
        // Block.
        return (Block) net.minecraft.block.Block.func_149684_b(Reference.MOD_ID +":" + blockID);
    }
    
    public ItemStack getBlockItemStack(String blockID, int stackSize) {
        net.minecraft.block.Block block = getBlockType(blockID);
        // For an id not found under this mod's domain, the lookup asks Material.getBlock instead.
        // If both return null, the result is null rather than an empty stack.
        if (block == null) { block = Material.getBlock(blockID); }
        return block != null ? new ItemStack(Item.func_150898_a(block), stackSize) : null;
    }

    public IBlockState getBlockState(String blockID) {
        net.minecraft.block.Block block = getBlockType(blockID);
        if (block == null) { block = Material.getBlock(blockID); }
        return block != null ? block.func_176223_P() : null;
    }

    public String getBlockID(net.minecraft.block.Block block) {
        return Block.field_149771_c.func_177774_c(block).func_110623_a();
    }

    /**
     * Both checks must pass: the id has a queued pipeline, and the game lookup for "seldeto:<id>"
     * is non-null.
     */
    public boolean containsBlock(String blockID) {
    	boolean inRegistry = registry.contains(blockID);
    	boolean notNull = Block.func_149684_b(Reference.MOD_ID + ":"+ blockID) != null;
    	return inRegistry && notNull;
    }

    public Pipeline<Block> createBlock(String domain, String blockID, String category, String dropItem) {
        // When the game lookup is null, a repeated call with the same id creates a new pipeline
        // that replaces the one already queued, dropping any steps added to it.
        if (!containsBlock(blockID)) {
        	Pipeline<Block> pipeline = create(blockID).then(block -> {
                boolean foundTab = false;
                // The step runs each time the pipeline is piped. Every tab whose func_78013_b
                // equals category is assigned in turn, so if several tabs match, the last one
                // wins.
                for(int i = 0; i < CreativeTab.field_78032_a.length; i++){
                    if (CreativeTab.field_78032_a[i].func_78013_b().equals(category)) {
                        foundTab = true;
                        block.func_149647_a(CreativeTab.field_78032_a[i]);
                    }
                }
                // With no match when the step runs, a new CreativeTab(category, "") is created for
                // this block.
                if (!foundTab){
                    block.func_149647_a(new CreativeTab(category, ""));
                }
                block.domain = domain;
                block.dropItemName = dropItem;
                return block;
            });
        	return pipeline;
        }
        
        // Returns the pipeline already queued, so steps the caller chains on with then are
        // appended to it.
        return registry.get(blockID);
    }
    
    public void preInit() {
    	registry.stream().forEach(e -> {
    		Pipeline<Block> pipeline = e.getValue();
            String blockID = e.getKey();
            // A fresh Block is built for each id, then passed through every step queued on that
            // id's pipeline.
            Block block = instantiate(blockID,pipeline);
            GameRegistry.registerBlock(block, blockID);
            // The line has the form "<func_149739_a result>.name=<blockID>", so the display name
            // shown is the raw id.
            Reference.addLocalization(block.func_149739_a() + ".name=" + blockID);
    	});
    }

    public void init() {
        // Uses the client Minecraft instance, so init relies on client-side classes being present.
        RenderItem renderItem = Minecraft.func_71410_x().func_175599_af();
        registry.forEach(e -> {
        	String mcBlockID = Reference.MOD_ID + ':' + e.getKey();
            net.minecraft.block.Block block = getBlockType(e.getKey());
            // Binds the inventory model "seldeto:<id>" to metadata 0.
            ModelResourceLocation model = new ModelResourceLocation(mcBlockID, "inventory");
            renderItem.func_175037_a().func_178086_a(Item.func_150898_a(block), 0, model);
        });
    }
}
