// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    public final boolean isClientSide, f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final MinecraftServer server;
    private long gameTime;

    /** A server's level, or with clientSide and no server a client's. */
    public Level(boolean clientSide, MinecraftServer server) {
        isClientSide = f_46443_ = clientSide;
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public long getGameTime() { return gameTime; }
    public long m_46467_() { return getGameTime(); }
    public void tickTime() { gameTime++; }
    /**
     * Adds with no checks and returns the list's result, where Minecraft's server level can refuse
     * an entity, such as one with a duplicate UUID.
     */
    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
    }
}
