package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for Minecraft 1.8.8's TextureMap: keeps the sprites registered for stitching; an
 * unknown name gives the missing sprite.
 */
public class TextureMap {
    private static final TextureAtlasSprite missing = new TextureAtlasSprite("missingno");
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite func_174942_a(ResourceLocation location) {
        return sprites.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
    }

    public TextureAtlasSprite func_110572_b(String name) {
        return sprites.getOrDefault(name, missing);
    }
}
