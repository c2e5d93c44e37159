/*
 * Keeps an entity's position, angles and size, ignoring the world it is given.
 */
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.8.8's Entity: position, angles and size; the constructor calls
 * func_70088_a (entityInit) as the game's does.
 */
public abstract class Entity {
    public double field_70165_t, field_70163_u, field_70161_v;
    public float field_70177_z, field_70125_A;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;

    public Entity(World worldIn) {
        func_70088_a();
    }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(NBTTagCompound nbt);

    protected abstract void func_70014_b(NBTTagCompound nbt);

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public void func_70030_z() {
    }

    public int func_70070_b(float partialTicks) {
        return 15728880;
    }

    public BlockPos func_180425_c() {
        return new BlockPos((int) Math.floor(field_70165_t), (int) Math.floor(field_70163_u), (int) Math.floor(field_70161_v));
    }

    /**
     * Writes only the subclass's own data; the game also saves position, motion and rotation here.
     */
    public void func_70109_d(NBTTagCompound nbt) {
        func_70014_b(nbt);
    }

    public void func_70020_e(NBTTagCompound nbt) {
        func_70037_a(nbt);
    }
}
