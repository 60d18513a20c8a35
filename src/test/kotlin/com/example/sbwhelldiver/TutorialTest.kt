/*
 * Checks the tutorial storyboards and the small geometry helpers. Every Ponder scene must play to
 * its length, MachineLayout.rotate must turn offsets clockwise, the terminal hold mask must clamp,
 * and each arrow glyph must point the way its direction says.
 */
package com.example.sbwhelldiver

import com.example.sbwhelldiver.client.ArrowGlyph
import com.example.sbwhelldiver.survival.MachineLayout
import com.example.sbwhelldiver.survival.TacticalTerminalHold
import example.Host
import net.createmod.ponder.foundation.PonderIndex
import net.createmod.ponder.foundation.PonderScene
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class TutorialTest {
    @Test
    fun everyStoryboardPlaysToItsEnd() {
        Host.start()
        val boards = PonderIndex.SCENES.values.flatten()
        // The host registers six storyboards in all; adding one changes this count.
        assertEquals(6, boards.size)
        for (board in boards) {
            val scene = PonderScene(board)
            var ticks = 0
            while (!scene.isFinished()) { scene.tick(); ticks++ }
            assertTrue(scene.length > 0 && scene.keyframes.all { it < scene.length })
            // A scene finishes after exactly length ticks, and every keyframe falls inside it.
            assertEquals(scene.length, ticks)
        }
    }

    @Test
    fun rotateTurnsClockwiseFromNorth() {
        val ahead = BlockPos(0, 0, -1)
        val right = BlockPos(1, 0, 0)
        // East maps (x, y, z) to (-z, y, x): ahead (0,0,-1) becomes (1,0,0), and right (1,0,0)
        // becomes (0,0,1).
        assertEquals(BlockPos(1, 0, 0), MachineLayout.rotate(ahead, Direction.EAST))
        assertEquals(BlockPos(0, 0, 1), MachineLayout.rotate(right, Direction.EAST))
        assertEquals(BlockPos(0, 0, 1), MachineLayout.rotate(ahead, Direction.SOUTH))
        assertEquals(BlockPos(-1, 0, 0), MachineLayout.rotate(ahead, Direction.WEST))
        assertEquals(ahead, MachineLayout.rotate(ahead, Direction.NORTH))
    }

    @Test
    fun maskProgressFillsOverTheHoldAndStops() {
        assertEquals(0.0, TacticalTerminalHold.maskProgress(-5.0))
        // 13.5 of the 27 hold ticks gives 0.5; values outside the hold are clamped to 0 and 1.
        assertEquals(0.5, TacticalTerminalHold.maskProgress(13.5))
        assertEquals(1.0, TacticalTerminalHold.maskProgress(27.0))
        assertEquals(1.0, TacticalTerminalHold.maskProgress(40.0))
    }

    @Test
    fun glyphTipPointsItsDirection() {
        // The tip is the two-pixel row at the far edge that the arrow points to.
        val edges = listOf<(Int, Int) -> Boolean>({ _, y -> y == 0 }, { x, _ -> x == 11 }, { _, y -> y == 11 }, { x, _ -> x == 0 })
        for (direction in 0..3) {
            val pixels = mutableListOf<Pair<Int, Int>>()
            ArrowGlyph.forEachPixel(direction) { dx, dy -> pixels += dx to dy }
            assertTrue(pixels.all { (x, y) -> x in 0..11 && y in 0..11 })
            // Unturned, row 0 is the head's narrowest row, x 5 to 6, so exactly two pixels meet
            // each tip edge.
            assertEquals(2, pixels.count { (x, y) -> edges[direction](x, y) }, "direction $direction")
        }
    }
}
