/*
 * A script defines the entity type "box" in initialize: its pipeline sets the start position and
 * size, stores each update's delta time, and adds a model when the entity renders. The test then
 * instantiates the type, updates it, renders it, and checks that saving and loading keeps the type
 * and its update handler.
 */
package com.seldeto.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.seldeto.TestHost;
import com.seldeto.entity.wrapper.Entity;

import java.util.List;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

import org.junit.jupiter.api.Test;

class EntityTest {

    @Test
    void aScriptedEntityTakesItsTypesPipelineUpdatesRendersAndKeepsItsType() throws Exception {
        TestHost.start("var delta; function initialize() {"
                + " RenderManager.modelRegistry().add('seldeto:box.b3d');"
                + " EntityManager.create('box').then(function (e) {"
                + "  e.x = 5; e.sizeX = 2;"
                + "  e.on('Update').bind(function (event) { delta = event.deltaTime; });"
                + "  e.on('Render').bind(function (event) { event.pipeline.then(function (r) {"
                + "   return r.addChild(RenderManager.modelRegistry().get('seldeto:box.b3d')); }); });"
                + "  return e; }); }");
        World world = new World();

        // Instantiation adds the entity to the world and applies the values the type's pipeline
        // set.
        Entity box = EntityManager.instance.instantiate(world, "box");
        assertEquals(List.of(box), world.field_72996_f);
        assertEquals(5, box.field_70165_t);
        assertEquals(2, box.field_70130_N);

        box.func_70030_z();
        // Compared as a float, since the delta time arrives in script as 0.05f.
        assertEquals(0.05f, TestHost.eval("delta"));

        @SuppressWarnings("unchecked")
        Render<Entity> render = (Render<Entity>) RenderingRegistry.renderers.get(Entity.class);
        // Rendering runs the "Render" handler, which adds the model whose draw prints this text.
        assertTrue(TestHost.printed(() -> render.func_76986_a(box, 0, 0, 0, 0, 0)).contains("Drew seldeto:box.b3d"));

        NBTTagCompound saved = new NBTTagCompound();
        box.func_70109_d(saved);
        Entity loaded = new Entity(world);
        // The loaded entity starts untyped; the update handler firing again below shows that the
        // type came back from the saved data.
        loaded.func_70020_e(saved);
        assertEquals(5, loaded.field_70165_t);
        TestHost.eval("delta = 0");
        loaded.func_70030_z();
        assertEquals(0.05f, TestHost.eval("delta"));
        NBTTagCompound savedAgain = new NBTTagCompound();
        loaded.func_70109_d(savedAgain);
        // The type survives a second save, under the key "type".
        assertEquals("box", savedAgain.func_74779_i("type"));
    }
}
