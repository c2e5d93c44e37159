/*
 * Hands out one shared client whose item renderer, entity render manager and texture map exist
 * from class loading.
 */
package net.minecraft.client;

import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;

/**
 * Stand-in for Minecraft 1.8.8's client: its item renderer, entity render manager and block
 * texture map.
 */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final RenderItem renderItem = new RenderItem();
    private final RenderManager renderManager = new RenderManager();
    private final TextureMap textureMap = new TextureMap();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public TextureMap func_147117_R() {
        return textureMap;
    }
}
