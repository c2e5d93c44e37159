package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.WorldRenderer;

/**
 * Stand-in for Forge's WorldRendererConsumer: puts each quad piped to it into a WorldRenderer.
 */
public class WorldRendererConsumer {
    private final WorldRenderer renderer;

    public WorldRendererConsumer(WorldRenderer renderer) {
        this.renderer = renderer;
    }

    public void put(String quad) {
        renderer.addQuad(quad);
    }
}
