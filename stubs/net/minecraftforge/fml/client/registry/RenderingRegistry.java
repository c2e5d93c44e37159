package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

/**
 * Stand-in for Forge's RenderingRegistry: the Render of each entity class.
 */
public class RenderingRegistry {
    /**
     * Public here; Forge's registry keeps its renderers private.
     */
    public static final Map<Class<? extends Entity>, Render<?>> renderers = new HashMap<>();

    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render<?> renderer) {
        renderers.put(entityClass, renderer);
    }
}
