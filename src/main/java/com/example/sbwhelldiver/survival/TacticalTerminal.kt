package com.example.sbwhelldiver.survival

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction

/** The terminal stands two blocks wide and two high; part 0 is the root. */
object TacticalTerminalBlock {
    fun position(pos: BlockPos, facing: Direction, part: Int): BlockPos = pos.offset(MachineLayout.rotate(BlockPos(part % 2, part / 2, 0), facing))
}

object TacticalTerminalHold {
    /** Ticks a purchase is held before it completes. */
    const val TICKS = 27.0

    /** How far the hold mask has filled, from 0 to 1. */
    fun maskProgress(hold: Double) = (hold / TICKS).coerceIn(0.0, 1.0)
}

object TacticalTerminalOffers {
    class Offer(val common: Int, val rare: Int)

    val destroyerCall = Offer(20, 5)
}
