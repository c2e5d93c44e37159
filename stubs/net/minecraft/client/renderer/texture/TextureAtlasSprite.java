package net.minecraft.client.renderer.texture;

/**
 * Stand-in for Minecraft 1.8.8's TextureAtlasSprite: only its name.
 */
public class TextureAtlasSprite {
    private final String name;

    public TextureAtlasSprite(String name) {
        this.name = name;
    }

    public String func_94215_i() {
        return name;
    }
}
