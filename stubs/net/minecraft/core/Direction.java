// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core;

import java.util.Arrays;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    final int stepX, stepY, stepZ;
    private final int data2d;

    Direction(int stepX, int stepY, int stepZ, int data2d) {
        this.stepX = stepX;
        this.stepY = stepY;
        this.stepZ = stepZ;
        this.data2d = data2d;
    }

    /** S=0, W=1, N=2, E=3; -1 for up and down. */
    public int get2DDataValue() { return data2d; }
    public int m_122416_() { return get2DDataValue(); }
    public static Direction from2DDataValue(int value) { return Arrays.stream(values()).filter(side -> side.data2d == Math.floorMod(value, 4)).findFirst().orElseThrow(); }
}
