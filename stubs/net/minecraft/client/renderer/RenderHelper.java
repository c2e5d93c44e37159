package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft 1.8.8's RenderHelper: there is no GL here, so lighting calls do nothing.
 */
public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74519_b() {
    }
}
