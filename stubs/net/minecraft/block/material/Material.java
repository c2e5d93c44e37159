package net.minecraft.block.material;

/**
 * Stand-in for Minecraft 1.8.8's block Material: only iron, the one the mod's blocks are made of.
 */
public class Material {
    public static final Material field_151573_f = new Material();
}
