/*
 * Starts the host once with a file mod and checks what each start stage leaves behind: the logger,
 * the block and item under the "seldeto" domain, their localization lines, inventory model
 * locations, the recipe, and the registered entity with its renderer.
 */
package com.seldeto;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.entity.hook.EntityRenderWrapper;
import com.seldeto.entity.wrapper.Entity;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

class StartTest {

    @Test
    void theHostLoadsAFileModThroughEveryStage() throws Exception {
        TestHost.start("function initialize() {"
                + " BlockManager.createBlock('castle', 'ruby', 'Rubies', 'gem');"
                + " ItemManager.createItem('castle', 'gem', 'Rubies');"
                + " RecipeManager.createShapelessRecipe('rubies', 'ruby', 2, 'gem', 'Material.STICK'); }");

        assertNotNull(SeldeTo.instance.logger);
        Block ruby = Block.func_149684_b("seldeto:ruby");
        Item gem = Item.func_111206_d("seldeto:gem");
        assertInstanceOf(com.seldeto.block.Block.class, ruby);
        assertInstanceOf(com.seldeto.item.Item.class, gem);
        // Display names are the ids themselves, with keys built from the mod id and the id.
        assertTrue(Reference.getLocalization().contains("tile.seldeto_ruby.name=ruby\n"));
        assertTrue(Reference.getLocalization().contains("item.seldeto_gem.name=gem"));

        var models = Minecraft.func_71410_x().func_175599_af().func_175037_a().models;
        // Each inventory model location is the mod id, the id and "#inventory".
        assertEquals("seldeto:ruby#inventory", models.get(Item.func_150898_a(ruby)).toString());
        assertEquals("seldeto:gem#inventory", models.get(gem).toString());

        GameRegistry.ShapelessRecipe recipe = GameRegistry.recipes.get(0);
        // "ruby" is only a block, so the output is its item form, two in the stack.
        assertEquals(Item.func_150898_a(ruby), recipe.output().func_77973_b());
        assertEquals(2, recipe.output().field_77994_a);
        assertEquals(gem, ((ItemStack) recipe.inputs()[0]).func_77973_b());
        assertEquals(Items.field_151055_y, ((ItemStack) recipe.inputs()[1]).func_77973_b());

        // The entity class is registered under "ltmEntity" whatever the script defines.
        assertEquals(Entity.class, EntityRegistry.entities.get("ltmEntity"));
        assertInstanceOf(EntityRenderWrapper.class, RenderingRegistry.renderers.get(Entity.class));
    }
}
