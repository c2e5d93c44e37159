package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemModelMesher;

/**
 * Stand-in for Minecraft 1.8.8's RenderItem: only its ItemModelMesher.
 */
public class RenderItem {
    private final ItemModelMesher itemModelMesher = new ItemModelMesher();

    public ItemModelMesher func_175037_a() {
        return itemModelMesher;
    }
}
