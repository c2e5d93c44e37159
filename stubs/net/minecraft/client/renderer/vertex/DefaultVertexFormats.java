package net.minecraft.client.renderer.vertex;

/**
 * Stand-in for Minecraft 1.8.8's DefaultVertexFormats: the one format the mod draws with.
 */
public class DefaultVertexFormats {
    public static final VertexFormat field_181703_c = new VertexFormat();
}
