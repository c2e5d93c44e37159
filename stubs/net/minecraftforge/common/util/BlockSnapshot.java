package net.minecraftforge.common.util;

import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

/**
 * Stand-in for Forge's BlockSnapshot: where a block was placed.
 */
public class BlockSnapshot {
    public final World world;
    public final BlockPos pos;

    public BlockSnapshot(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }
}
