package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.survival.MachineDeployment.BIOPROCESSOR
import com.example.sbwhelldiver.survival.MachineDeployment.REFINERY
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction

/** Where each machine's ports stand around its root block. */
object MachineLayout {
    enum class Port { INPUT, OUTPUT, ENERGY }

    /** The port's offset from the root of a machine facing north. */
    fun portOffset(machine: MachineDeployment, port: Port): BlockPos = when (machine) {
        BIOPROCESSOR -> when (port) {
            Port.INPUT -> BlockPos(-1, 0, -1)
            Port.OUTPUT -> BlockPos(1, 0, -1)
            Port.ENERGY -> BlockPos(0, 0, 1)
        }
        REFINERY -> when (port) {
            Port.INPUT -> BlockPos(-2, 0, -1)
            Port.OUTPUT -> BlockPos(2, 0, -1)
            Port.ENERGY -> BlockPos(0, 0, 2)
        }
    }

    /** A north-facing offset turned about the vertical axis to face that way. */
    fun rotate(offset: BlockPos, facing: Direction): BlockPos = when (facing) {
        Direction.SOUTH -> BlockPos(-offset.x, offset.y, -offset.z)
        Direction.EAST -> BlockPos(-offset.z, offset.y, offset.x)
        Direction.WEST -> BlockPos(offset.z, offset.y, -offset.x)
        else -> offset
    }
}
