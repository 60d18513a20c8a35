// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    public double f_19854_, f_19855_, f_19856_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean noGravity, removed;

    /**
     * The type argument is dropped here, where Minecraft's Entity keeps it for getType, which this
     * stub lacks.
     */
    protected Entity(EntityType<?> type, Level level) { this.level = level; }

    public Level level() { return level; }
    public Level m_9236_() { return level(); }
    public UUID getUUID() { return uuid; }
    public boolean m_6084_() { return !removed; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        tag.putBoolean("NoGravity", noGravity);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        noGravity = tag.getBoolean("NoGravity");
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
}
