package net.minecraft.client.renderer.vertex;

/**
 * Stand-in for Minecraft 1.8.8's VertexFormat: only its type.
 */
public class VertexFormat {
}
