// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos m_121945_(Direction side) { return new BlockPos(x + side.stepX, y + side.stepY, z + side.stepZ); }
    public BlockPos offset(BlockPos other) { return new BlockPos(x + other.x, y + other.y, z + other.z); }
    public BlockPos m_121955_(BlockPos other) { return offset(other); }

    /** 26 bits of x, 26 of z and 12 of y. */
    public long asLong() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }
    public long m_121878_() { return asLong(); }
    public static BlockPos of(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
}
