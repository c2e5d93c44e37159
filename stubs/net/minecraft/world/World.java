package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Stand-in for Minecraft 1.8.8's World: block states by position (air elsewhere) and the loaded
 * entities. Setting a block prints it.
 */
public class World {
    public final List<Entity> field_72996_f = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();

    public IBlockState func_180495_p(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * Only stores and prints, always returning true; Minecraft also updates neighbours and
     * lighting.
     */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        System.out.println("Block at " + pos + ": " + Block.field_149771_c.func_177774_c(state.func_177230_c()));
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        return field_72996_f.add(entity);
    }
}
