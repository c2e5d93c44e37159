/*
 * Starts the mod once with a script whose initialize creates four blocks, two items, two armour
 * items, two recipes, three tab icons, a texture and a model, and whose main records whether
 * "ruby" was a block. All tests then read that one shared state through the managers, the creative
 * tab list and the recipe list. The script reuses names on purpose: "twin" is both a block and an
 * item, "Gems" gets two icons, and both recipes have the id "r".
 */
package com.seldeto;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.block.BlockManager;
import com.seldeto.item.ItemArmor;
import com.seldeto.item.ItemArmorManager;
import com.seldeto.item.ItemManager;
import com.seldeto.render.RenderManager;
import com.seldeto.texture.CreativeTab;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContentTest {

    @BeforeAll
    static void start() throws Exception {
        // "Snacks" is given "food", which nothing else names, and creativeTabIcons expects the
        // icon that Material.getItem falls back to for an unknown name in RulesTest.
        TestHost.start("var before; function initialize() {"
                + " BlockManager.createBlock('castle', 'ruby', 'Rubies', 'gem');"
                + " BlockManager.createBlock('castle', 'opal', 'Rubies', 'gem');"
                + " BlockManager.createBlock('castle', 'slate', 'buildingBlocks', 'gem');"
                + " BlockManager.createBlock('castle', 'twin', 'Rubies', 'gem');"
                + " ItemManager.createItem('castle', 'twin', 'Rubies');"
                + " ItemManager.createItem('castle', 'gem', 'Rubies');"
                + " ItemArmorManager.createItemArmor('castle', 'hat', 'helmet', 'ruby', 5, 10, 'combat');"
                + " ItemArmorManager.createItemArmor('castle', 'cape', 'cape', 'silk', 5, 10, 'combat');"
                + " RecipeManager.createShapelessRecipe('r', 'twin', 4, 'ruby', 'gem', 'Material.STICK', 'none');"
                + " RecipeManager.createShapelessRecipe('r', 'gem', 1, 'ruby');"
                + " RenderManager.setCategoryImage('Gems', 'Material.STICK');"
                + " RenderManager.setCategoryImage('Gems', 'gem');"
                + " RenderManager.setCategoryImage('Snacks', 'food');"
                + " RenderManager.textureRegistry().add('castle:blocks/ruby');"
                + " RenderManager.modelRegistry().add('castle:box.b3d'); }"
                + " function main() { before = BlockManager.containsBlock('ruby'); }");
    }

    /**
     * get() throws NoSuchElementException when no tab has the label, so a missing tab fails the
     * test here.
     */
    static CreativeTabs tab(String label) {
        return Arrays.stream(CreativeTabs.field_78032_a).filter(t -> t.func_78013_b().equals(label)).findFirst().get();
    }

    @Test
    void blocks() {
        com.seldeto.block.Block ruby = BlockManager.instance.getBlockType("ruby");
        // The value main stored, which the test expects to be false although initialize created
        // "ruby".
        assertEquals(false, TestHost.eval("before"));
        assertTrue(BlockManager.instance.containsBlock("ruby"));
        assertEquals("ruby", BlockManager.instance.getBlockID(ruby));
        assertEquals("castle", ruby.domain);
        assertEquals(ruby.func_176223_P(), BlockManager.instance.getBlockState("ruby"));
        // Names starting with "Material." resolve to vanilla blocks, not to anything the script
        // created.
        assertEquals(Blocks.field_150348_b.func_176223_P(), BlockManager.instance.getBlockState("Material.STONE"));
        // An unknown name gives null instead of throwing.
        assertNull(BlockManager.instance.getBlockItemStack("none", 1));

        // Three blocks and both items name "Rubies", yet only one tab carries that label, so tabs
        // are shared by label.
        assertEquals(1, Arrays.stream(CreativeTabs.field_78032_a).filter(t -> t.func_78013_b().equals("Rubies")).count());
        assertInstanceOf(CreativeTab.class, ruby.func_149708_J());
        assertEquals("Rubies", ruby.func_149708_J().func_78013_b());
        // "buildingBlocks" resolves to an existing vanilla tab instead of creating a CreativeTab.
        assertSame(CreativeTabs.field_78030_b, BlockManager.instance.getBlockType("slate").func_149708_J());

        // The block was created with "gem" as its last argument; with 2 passed as the last
        // getDrops argument it still drops exactly one stack, of the "gem" item.
        List<ItemStack> drops = ruby.getDrops(new World(), new BlockPos(0, 0, 0), ruby.func_176223_P(), 2);
        assertEquals(1, drops.size());
        assertEquals(ItemManager.instance.getItem("gem"), drops.get(0).func_77973_b());
    }

    @Test
    void items() {
        Item gem = ItemManager.instance.getItem("gem");
        // The item is registered under the mod id "seldeto" even though its domain is "castle".
        assertSame(Item.func_111206_d("seldeto:gem"), gem);
        assertEquals("castle", ItemManager.instance.getDomain("gem"));
        assertEquals(3, ItemManager.instance.getItemStack("gem", 3).field_77994_a);
        assertSame(tab("Rubies"), gem.func_77640_w());
        assertSame(Items.field_151045_i, ItemManager.instance.getItem("Material.DIAMOND"));
    }

    @Test
    void armour() {
        ItemArmor hat = (ItemArmor) ItemArmorManager.instance.getItemStack("hat", 1).func_77973_b();
        // "helmet" gives slot 0; "cape", checked two lines down, gives -1.
        assertEquals(0, hat.field_77881_a);
        assertEquals("ruby", hat.field_77878_bZ.name);
        // "combat" resolves to a vanilla tab.
        assertSame(CreativeTabs.field_78037_j, hat.func_77640_w());
        assertEquals(-1, ((ItemArmor) Item.func_111206_d("seldeto:cape")).field_77881_a);
        assertSame(Items.field_151028_Y, ItemArmorManager.instance.getItemStack("Material.IRON_HELMET", 1).func_77973_b());
    }

    @Test
    void recipesLookUpItemsThenBlocksThenMaterial() {
        // Both script recipes use the id "r", and only one recipe is expected, the first one.
        assertEquals(1, GameRegistry.recipes.size());
        GameRegistry.ShapelessRecipe recipe = GameRegistry.recipes.get(0);
        // "twin" is both an item and a block; the output is the item, since items are looked up
        // first.
        assertSame(Item.func_111206_d("seldeto:twin"), recipe.output().func_77973_b());
        assertInstanceOf(com.seldeto.item.Item.class, recipe.output().func_77973_b());
        assertEquals(4, recipe.output().field_77994_a);
        Object[] inputs = recipe.inputs();
        // "ruby" is only a block, so its item form is used; a null fourth input shows that "none"
        // matches nothing.
        assertSame(Item.func_150898_a(Block.func_149684_b("seldeto:ruby")), ((ItemStack) inputs[0]).func_77973_b());
        assertSame(ItemManager.instance.getItem("gem"), ((ItemStack) inputs[1]).func_77973_b());
        assertSame(Items.field_151055_y, ((ItemStack) inputs[2]).func_77973_b());
        assertNull(inputs[3]);
    }

    @Test
    void creativeTabIcons() {
        // The second icon set for "Gems" wins and no second "Gems" tab is created.
        assertSame(ItemManager.instance.getItem("gem"), tab("Gems").func_78016_d());
        assertEquals(1, Arrays.stream(CreativeTabs.field_78032_a).filter(t -> t.func_78013_b().equals("Gems")).count());
        assertSame(Items.field_151025_P, tab("Rubies").func_78016_d());
        CreativeTab snacks = (CreativeTab) tab("Snacks");
        assertSame(Items.field_151034_e, snacks.func_78016_d());
        // The icon was already read above, and the test expects this call to leave it unchanged.
        snacks.setTabIconItem("Material.DIAMOND");
        assertSame(Items.field_151034_e, snacks.func_78016_d());
        assertSame(Items.field_151045_i, new CreativeTab("Shiny", Items.field_151045_i).func_78016_d());
    }

    @Test
    void texturesAreStitchedAndModelsLoadedAtPreInitOrFirstRender() {
        // The texture added in initialize is found in the atlas under the same name.
        assertEquals("castle:blocks/ruby", Minecraft.func_71410_x().func_147117_R().func_110572_b("castle:blocks/ruby").func_94215_i());

        RenderManager.ModelRegistry models = RenderManager.instance.modelRegistry();
        // The model added in initialize draws with an empty texture map despite the binding, while
        // the model added after start below lists its binding.
        String early = TestHost.printed(() -> ((com.seldeto.render.model.B3DModelRenderer) models.get("castle:box.b3d")).bindTexture("#skin", "castle:blocks/ruby").render());
        assertTrue(early.contains("Drew castle:box.b3d meshes [] frame 0 textures {}"), early);
        String late = TestHost.printed(() -> ((com.seldeto.render.model.B3DModelRenderer) models.add("castle:late.b3d")).bindTexture("#skin", "castle:blocks/ruby").render());
        assertTrue(late.contains("Drew castle:late.b3d meshes [] frame 0 textures {#skin=castle:blocks/ruby}"), late);

        // Adding a name that already exists returns the existing renderer.
        assertSame(models.get("castle:box.b3d"), models.add("castle:box.b3d"));
        // Rejected in turn: a suffix other than ".b3d", a name without a domain, and a name with
        // two colons.
        assertThrows(IllegalArgumentException.class, () -> models.add("castle:box.obj"));
        assertThrows(IllegalArgumentException.class, () -> models.add("box.b3d"));
        assertThrows(IllegalArgumentException.class, () -> RenderManager.instance.textureRegistry().add("castle:blocks:ruby"));
    }
}
