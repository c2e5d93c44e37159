package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft 1.8.8's Tessellator: its draw prints the quads put into its WorldRenderer.
 */
public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final WorldRenderer worldRenderer = new WorldRenderer();

    public static Tessellator func_178181_a() {
        return instance;
    }

    public WorldRenderer func_178180_c() {
        return worldRenderer;
    }

    public void func_78381_a() {
        worldRenderer.quads.forEach(quad -> System.out.println("Drew " + quad));
        worldRenderer.quads.clear();
    }
}
