package com.example.sbwhelldiver.survival

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.EntityType
import net.minecraft.world.level.Level

/**
 * The thrown beacon that calls a machine down: its phase, the chosen machine's ordinal (-1 for none),
 * the game time its phase started and the ground height it stands on.
 */
class EquipmentBeaconEntity(type: EntityType<*>, level: Level) : Entity(type, level) {
    var phase = 0
    var machine = -1
    var start = 0L
    var ground = 0.0

    override fun readAdditionalSaveData(tag: CompoundTag) {
        phase = tag.getInt("Phase")
        machine = tag.getInt("Machine")
        start = tag.getLong("Start")
        ground = tag.getDouble("Ground")
    }

    override fun addAdditionalSaveData(tag: CompoundTag) {
        tag.putInt("Phase", phase)
        tag.putInt("Machine", machine)
        tag.putLong("Start", start)
        tag.putDouble("Ground", ground)
    }
}
