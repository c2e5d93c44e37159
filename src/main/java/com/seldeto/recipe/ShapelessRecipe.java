/*
 * Stores a shapeless recipe as plain names, one output with a count plus a list of inputs, and
 * converts them to ItemStacks on request. Each name is tried first as an item, then as a block,
 * and otherwise handed to Material.
 */
package com.seldeto.recipe;

import com.seldeto.block.BlockManager;
import com.seldeto.item.ItemManager;
import com.seldeto.texture.Material;

import net.minecraft.item.ItemStack;

public class ShapelessRecipe {

	private String[] inputs;
	private String output;
	private int numberOfAssets;
	
	public ShapelessRecipe() {

	}
	
	/**
	 * numberOfAssets becomes the stack size of the produced output.
	 */
	public void addOutput(String output, int numberOfAssets) {
		this.output = output;
		this.numberOfAssets = numberOfAssets;
	}
	
	public void addInputs(String... inputs) {
		this.inputs = inputs;
	}
	
	public ItemStack getOutput() {
		ItemStack output = null;
		if (ItemManager.instance.containsItem(this.output)) {
			output = ItemManager.instance.getItemStack(this.output, numberOfAssets);
		} else if (BlockManager.instance.containsBlock(this.output)) {
			output = BlockManager.instance.getBlockItemStack(this.output, numberOfAssets);
		} else {
			output = Material.getItemStack(this.output, numberOfAssets);
		}
		
		return output;
	}

	public ItemStack[] getInputs() {
		// If addInputs was never called, this.inputs is null and this line throws
		// NullPointerException.
		ItemStack[] inputs = new ItemStack[this.inputs.length];
		// Builds one stack per name, keeping the input order. Item and block inputs get a count of
		// 1, while Material inputs use its one-argument overload.
		for (int i = 0; i < this.inputs.length; i++) {
			if (ItemManager.instance.containsItem(this.inputs[i])) {
				inputs[i] = ItemManager.instance.getItemStack(this.inputs[i], 1);
			} else if (BlockManager.instance.containsBlock(this.inputs[i])) {
				inputs[i] = BlockManager.instance.getBlockItemStack(this.inputs[i], 1);
			} else {
				inputs[i] = Material.getItemStack(this.inputs[i]);
			}
		}
		
		return inputs;
	}
	
}
