package net.minecraft.client.renderer;

/**
 * Stand-in for Minecraft 1.8.8's OpenGlHelper: there is no GL here, so its calls do nothing.
 */
public class OpenGlHelper {
    public static int field_77476_b;

    public static void func_77475_a(int unit, float u, float v) {
    }
}
