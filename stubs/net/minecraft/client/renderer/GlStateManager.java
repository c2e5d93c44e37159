package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft 1.8.8's GlStateManager: there is no GL here, so its calls do nothing.
 */
public class GlStateManager {
    public static void func_179094_E() {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179121_F() {
    }
}
