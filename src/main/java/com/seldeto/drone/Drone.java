/*
 * Keeps a cursor position and a horizontal direction in a World, and places blocks at the cursor.
 * The move methods add a multiple of a direction vector to pos, turn rotates dir in quarter turns,
 * and place writes a block state at whatever pos holds at that moment. dir starts from the yaw of
 * the player looked up as "me", snapped to one of four unit vectors.
 */
package com.seldeto.drone;

import com.seldeto.block.BlockManager;
import com.seldeto.player.Player;
import com.seldeto.player.PlayerManager;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Drone {
	private BlockPos pos, dir;
	/**
	 * Read once from the player in the constructor and never updated, so setDirection always
	 * recomputes the same starting heading and discards any earlier turn.
	 */
	private float yaw;
	private World world;
	
	public Drone(World world, BlockPos pos) {
		this.world = world; 
		this.pos = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		Player player = PlayerManager.instance.getPlayer("me");
		this.yaw = player.getYaw();
		setDirection();
	}
	
	public BlockPos getLocation() {
		return this.pos;
	}
	
	public IBlockState getBlock() {
		return this.world.func_180495_p(pos);
	}
	
	public BlockPos getDir() {
		return this.dir;
	}
	
	public void place(IBlockState block) {
		world.func_175656_a(this.pos, block);
	}
	
	public void place(String blockID) {
		world.func_175656_a(this.pos, BlockManager.instance.getBlockState(blockID));
	}
	
	public void place(Block block) {
		world.func_175656_a(this.pos, block.func_176223_P());
	}
	
	public void move(BlockPos pos) {
		this.pos = pos;
	}

	public void move(BlockPos dir, int amount) {
		// Each component of dir is multiplied by amount, so (0,0,-1) with amount 3 gives (0,0,-3);
		// a negative amount moves the opposite way, as back uses.
		BlockPos diff = new BlockPos(dir.func_177958_n() * amount, dir.func_177956_o() * amount, dir.func_177952_p() * amount);
		this.pos = this.pos.func_177971_a(diff);
	}
	
	public void up(int distance) {
		move(new BlockPos(0,1,0), distance);
	}
	
	public void down(int distance) {
		move(new BlockPos(0,-1,0), distance);
	}	
	
	public void fwd(int distance) {
		move(this.dir, distance);
	}
	
	public void back(int distance) {
		move(this.dir, distance * -1);
	}

	public void left(int distance) {
		move(rotateLeft90(dir), distance);
	}
	
	public void right(int distance) {
		move(rotateRight90(dir), distance);
	}
	
	/**
	 * Both rotations build the same swapped vector and differ only in which value is negated, so
	 * each undoes the other.
	 */
	public BlockPos rotateLeft90(BlockPos dir) {
		return new BlockPos(dir.func_177952_p(), dir.func_177956_o(), dir.func_177958_n() * -1);
	}

	public BlockPos rotateRight90(BlockPos dir) {
		return new BlockPos(dir.func_177952_p() * -1, dir.func_177956_o(), dir.func_177958_n());
	}
	
	/**
	 * A positive direction turns right and zero or negative turns left; rotations of zero or less
	 * leave dir unchanged.
	 */
	public void turn(int direction, int rotations) {
		for (int i=0; i<rotations; i++) {
			if (direction > 0) {
				this.dir = rotateRight90(this.dir);
			} else {
				this.dir = rotateLeft90(this.dir);
			}
		}
	}

	public void setDirection() {
		//Maps the player's yaw to one of the four horizontal directions
		dir = new BlockPos(0,0,0);
		// Checked in this order, so a boundary yaw such as 315 counts as south; yaw 100 gives
		// (-1,0,0), and 400 matches nothing, leaving (0,0,0) so fwd, back, left and right do
		// nothing.
		if (isSouth(yaw))
			dir = new BlockPos(0,0,1);
		else if (isWest(yaw))
			dir = new BlockPos(-1,0,0);
		else if (isNorth(yaw))
			dir = new BlockPos(0,0,-1);
		else if (isEast(yaw))
			dir = new BlockPos(1,0,0);
	}
	
	public boolean isSouth(float yaw) {
		if (yaw >= 0.0F && yaw < 45.0F) return true;
		if (yaw >= 315.0F && yaw <= 360.0F) return true;
		if (yaw <= 0.0F && yaw > -45.0F) return true;
		if (yaw >= -360.0F && yaw < -315.0F) return true;
		return false;
	}
	
	public boolean isWest(float yaw) {
		if (yaw >= 45.0F && yaw < 135.0F) return true;
		if (yaw >= -315.0F && yaw < -225.0F) return true;
		return false;
	}
	
	public boolean isNorth(float yaw) {
		if (yaw >= 135.0F && yaw < 225.0F) return true;
		if (yaw >= -225.0F && yaw < -135.0F) return true;
		return false;
	}
	
	public boolean isEast(float yaw) {
		if (yaw >= 225.0F && yaw <= 315.0F) return true;
		if (yaw >= -135.0F && yaw <= -45.0F) return true;
		return false;
	}		
	
}
