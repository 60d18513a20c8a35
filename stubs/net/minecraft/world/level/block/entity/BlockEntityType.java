// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<T> factory;

    public BlockEntityType(BlockEntitySupplier<T> factory) { this.factory = factory; }

    /**
     * Takes no block state, unlike Minecraft's create.
     */
    public T create(BlockPos pos) { return factory.create(pos); }

    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos);
    }
}
