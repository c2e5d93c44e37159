package net.minecraft.client.renderer.entity;

/**
 * Stand-in for Minecraft 1.8.8's entity RenderManager: only handed to each Render.
 */
public class RenderManager {
}
