// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public abstract class BlockEntity {
    protected Level level;
    private final BlockPos worldPosition;

    /**
     * Takes no block state and drops the type, both of which Minecraft's BlockEntity keeps.
     */
    protected BlockEntity(BlockEntityType<?> type, BlockPos pos) { worldPosition = pos; }

    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return worldPosition; }
    public void load(CompoundTag tag) {}
    protected void saveAdditional(CompoundTag tag) {}

    public CompoundTag saveWithoutMetadata() {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag);
        return tag;
    }
}
