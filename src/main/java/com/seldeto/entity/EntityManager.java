/*
 * Singleton holding entity pipelines by type name; instantiate builds a wrapper Entity, whose
 * constructor applies that type's pipeline, then passes it to world.func_72838_d.
 */
package com.seldeto.entity;

import com.seldeto.core.PipelineManager;
import com.seldeto.entity.wrapper.Entity;

import net.minecraft.world.World;

public class EntityManager extends PipelineManager<Entity> {
    public static final EntityManager instance = new EntityManager();

    public Entity instantiate(World world, String id) {
        Entity entityIn = new Entity(world, id);
        world.func_72838_d(entityIn);
        return entityIn;
    }
}
