package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Stand-in for Forge's PlayerInteractEvent: a player's click, with its action.
 */
public class PlayerInteractEvent extends Event {
    public final EntityPlayer entityPlayer;
    public final Action action;
    public final World world;
    public final BlockPos pos;
    public final EnumFacing face;
    public Result useBlock = Result.DEFAULT;
    public Result useItem = Result.DEFAULT;

    /**
     * Leaves useBlock at DEFAULT even with a null face, where Forge's constructor sets DENY.
     */
    public PlayerInteractEvent(EntityPlayer player, Action action, BlockPos pos, EnumFacing face, World world) {
        this.entityPlayer = player;
        this.action = action;
        this.pos = pos;
        this.face = face;
        this.world = world;
    }

    public enum Action {
        RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, LEFT_CLICK_BLOCK
    }
}
