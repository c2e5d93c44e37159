package net.minecraft.client.renderer.block.model;

import net.minecraftforge.client.model.pipeline.WorldRendererConsumer;

/**
 * Stand-in for Minecraft 1.8.8's BakedQuad: a quad kept as its description, piped as Forge does.
 */
public class BakedQuad {
    private final String description;

    public BakedQuad(String description) {
        this.description = description;
    }

    public void pipe(WorldRendererConsumer consumer) {
        consumer.put(description);
    }
}
