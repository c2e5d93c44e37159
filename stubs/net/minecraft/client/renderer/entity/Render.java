package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft 1.8.8's Render: draws an entity of its type; the base draws nothing.
 */
public abstract class Render<T extends Entity> {

    protected Render(RenderManager renderManager) {
    }

    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    protected abstract ResourceLocation func_110775_a(T entity);
}
