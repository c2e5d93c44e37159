package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Stand-in for Forge's BlockEvent and its harvest, break and place events.
 */
public class BlockEvent extends Event {
    public final World world;
    public final BlockPos pos;
    public final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public static class HarvestDropsEvent extends BlockEvent {
        public final List<ItemStack> drops;
        public final boolean isSilkTouching;
        public float dropChance;
        public final EntityPlayer harvester;

        public HarvestDropsEvent(World world, BlockPos pos, IBlockState state, float dropChance, List<ItemStack> drops, EntityPlayer harvester, boolean isSilkTouching) {
            super(world, pos, state);
            this.dropChance = dropChance;
            this.drops = drops;
            this.harvester = harvester;
            this.isSilkTouching = isSilkTouching;
        }
    }

    public static class BreakEvent extends BlockEvent {
        private final EntityPlayer player;

        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            super(world, pos, state);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }

        /**
         * Always 0 here, while Forge's BreakEvent works out the experience the block would drop
         * for the player's tool.
         */
        public int getExpToDrop() {
            return 0;
        }
    }

    public static class PlaceEvent extends BlockEvent {
        public final EntityPlayer player;
        public final ItemStack itemInHand;
        public final BlockSnapshot blockSnapshot;
        public final IBlockState placedBlock;
        public final IBlockState placedAgainst;

        public PlaceEvent(BlockSnapshot blockSnapshot, IBlockState placedAgainst, EntityPlayer player) {
            super(blockSnapshot.world, blockSnapshot.pos, blockSnapshot.world.func_180495_p(blockSnapshot.pos));
            this.player = player;
            this.itemInHand = player.func_70694_bm();
            this.blockSnapshot = blockSnapshot;
            this.placedBlock = state;
            this.placedAgainst = placedAgainst;
        }
    }
}
