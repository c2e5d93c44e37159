/*
 * Holds shapeless recipe definitions as pipelines in the inherited registry, keyed by recipe ID.
 * On init it runs each pipeline on a fresh ShapelessRecipe and registers the resulting output and
 * inputs with Forge's GameRegistry. For a recipe to be registered, createShapelessRecipe must be
 * called before init.
 */
package com.seldeto.recipe;

import com.seldeto.core.Pipeline;
import com.seldeto.core.PipelineManager;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class RecipeManager extends PipelineManager<ShapelessRecipe> {
	
	public static final RecipeManager instance = new RecipeManager();
	
	private ShapelessRecipe instantiate(Pipeline<ShapelessRecipe> pipeline) {
		return pipeline.pipe(new ShapelessRecipe());
	}

	public Pipeline<ShapelessRecipe> createShapelessRecipe(String recipeID,
														   String output,
														   int numberOfOutputs,
														   String... inputs) {
		// If the ID already maps to a non-null pipeline, that pipeline is returned unchanged and
		// the new output and inputs are ignored.
		if (! containsRecipe(recipeID)) {
			Pipeline<ShapelessRecipe> pipeline = create(recipeID).then(recipe -> {
				recipe.addOutput(output, numberOfOutputs);
				recipe.addInputs(inputs);
		
				return recipe;
			});
			
			return pipeline;
		}
		
		return registry.get(recipeID);
	}

	public boolean containsRecipe(String recipeID) {
		return registry.contains(recipeID) && registry.get(recipeID) != null;
	}
	
	public void init() {
		registry.stream().forEach(e -> {
			Pipeline<ShapelessRecipe> pipeline = e.getValue();
			ShapelessRecipe recipe = instantiate(pipeline);
			// Names are resolved to ItemStacks only at this point, so the lookups see whatever
			// items and blocks exist when init runs.
			GameRegistry.addShapelessRecipe(recipe.getOutput(), recipe.getInputs());
		});
	}
	
}
