package com.example.sbwhelldiver.survival

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

/**
 * The container a machine falls and is packed in: which machine, the root and facing it unpacks to,
 * the machine's saved data, its phase and the game time that phase started.
 */
class MachineContainerEntity(type: EntityType<*>, level: Level) : Entity(type, level) {
    var kind = MachineDeployment.BIOPROCESSOR
    var root: BlockPos = BlockPos(0, 0, 0)
    var facing = Direction.NORTH
    var data = CompoundTag()
    var packed = false
    var phase = 0
    var start = 0L

    /** Where the client last saw the container in flight, and how many ticks into it. */
    var flightPosition: Vec3 = Vec3.f_82478_
    var flightTicks = 0L

    fun configure(machine: MachineDeployment, root: BlockPos, facing: Direction, data: CompoundTag, packed: Boolean, start: Long) {
        kind = machine
        this.root = root
        this.facing = facing
        this.data = data
        this.packed = packed
        this.start = start
    }

    fun sampleClientFlight() {
        flightPosition = position()
        flightTicks = level().gameTime - start
    }

    override fun readAdditionalSaveData(tag: CompoundTag) {
        kind = MachineDeployment.entries[tag.getInt("Kind")]
        facing = Direction.from2DDataValue(tag.getInt("Facing"))
        phase = tag.getInt("Phase")
        root = BlockPos.of(tag.getLong("Root"))
        start = tag.getLong("Start")
    }

    override fun addAdditionalSaveData(tag: CompoundTag) {
        tag.putInt("Kind", kind.ordinal)
        tag.putInt("Facing", facing.get2DDataValue())
        tag.putInt("Phase", phase)
        tag.putLong("Root", root.asLong())
        tag.putLong("Start", start)
    }
}
