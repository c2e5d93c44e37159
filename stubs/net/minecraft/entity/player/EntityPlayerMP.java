package net.minecraft.entity.player;

import net.minecraft.world.World;

/**
 * Stand-in for Minecraft 1.8.8's EntityPlayerMP: the server's player.
 */
public class EntityPlayerMP extends EntityPlayer {

    public EntityPlayerMP(World world, String name) {
        super(world, name);
    }
}
