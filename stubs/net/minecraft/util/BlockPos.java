package net.minecraft.util;

/**
 * Stand-in for Minecraft 1.8.8's BlockPos: an x, y, z position of whole blocks.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int func_177958_n() {
        return x;
    }

    public int func_177956_o() {
        return y;
    }

    public int func_177952_p() {
        return z;
    }

    public BlockPos func_177971_a(BlockPos other) {
        return new BlockPos(x + other.x, y + other.y, z + other.z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the printed form, unlike Minecraft, which combines the three coordinates
        // arithmetically.
        return toString().hashCode();
    }
}
