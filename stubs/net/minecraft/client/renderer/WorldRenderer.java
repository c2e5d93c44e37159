package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Stand-in for Minecraft 1.8.8's WorldRenderer: a buffer of quads, each kept as its description.
 */
public class WorldRenderer {
    final List<String> quads = new ArrayList<>();

    public void func_181668_a(int glMode, VertexFormat format) {
        quads.clear();
    }

    public void func_178969_c(double x, double y, double z) {
    }

    public void addQuad(String quad) {
        quads.add(quad);
    }
}
