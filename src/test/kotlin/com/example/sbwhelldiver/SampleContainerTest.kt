/*
 * Drives the sample container through the host: screen buttons, menu slot clicks, auto-deposit,
 * paying from loose stacks and storage, and crediting from a bound machine. JUnit builds a new
 * instance per test, so each test gets a fresh player with a fresh container in slot 0.
 */
package com.example.sbwhelldiver

import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.menu.SampleContainerMenu
import com.example.sbwhelldiver.survival.SampleMachineBlockEntity
import com.example.sbwhelldiver.survival.SampleStorage
import example.Host
import java.math.BigInteger
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.core.BlockPos
import net.minecraft.world.InteractionHand
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SampleContainerTest {
    private val player = run { Host.start(); Host.player() }
    private val container = ItemStack(ModItems.SAMPLE_CONTAINER.get()).also { player.inventory.setItem(0, it) }
    private fun samples(index: Int, count: Int) = ItemStack(SampleStorage.type(index), count)
    private fun stored(index: Int) = SampleStorage.count(container, index).toInt()

    private fun open(): SampleContainerMenu {
        // Sneaking would toggle auto-deposit instead, so it is cleared before every open.
        player.setShiftKeyDown(false)
        container.item.use(player.level(), player, InteractionHand.MAIN_HAND)
        return player.containerMenu as SampleContainerMenu
    }

    @Test
    fun screenButtonsDepositAndWithdrawIntoMainSlots() {
        player.inventory.setItem(3, samples(1, 40))
        open()
        val screen = Minecraft.getInstance().screen!!
        // Row 1 (rare) sits 27 px below row 0, and x 214 is its deposit button; it takes all 40
        // from slot 3.
        screen.mouseClicked(214.0, 66.0 + 27, 0)
        assertEquals(40, stored(1))
        SampleStorage.add(container, 1, BigInteger.valueOf(5000))
        screen.mouseClicked(258.0, 66.0 + 27, 0)
        screen.mouseClicked(289.0, 66.0 + 27, 0)
        // x 258 takes one and x 289 a full stack, so 1 + 64 = 65 land across slots 1 and 2.
        assertEquals(65, player.inventory.getItem(1).count + player.inventory.getItem(2).count)
        screen.mouseClicked(322.0, 66.0 + 27, 0)
        // x 322 tops every main slot from 1 to 35 up to 64. Slots 36 to 40 stay empty, leaving
        // 5040 - 35 * 64 = 2800 stored.
        assertTrue((1 until 36).all { player.inventory.getItem(it).count == 64 })
        assertTrue((36..40).all { player.inventory.getItem(it).isEmpty })
        assertEquals(5040 - 35 * 64, stored(1))
        SampleStorage.add(container, 0, BigInteger.TEN.pow(12))
        val drawn = GuiGraphics().also { screen.render(it, 0, 0, 0f) }.drawn
        // 10^12 stored common samples are drawn cut to seven digits and an ellipsis.
        assertTrue(drawn.any { it.startsWith("text \"1000000…\"") }, drawn.toString())
    }

    @Test
    fun shiftClickDepositsAndTheContainerSlotStaysLocked() {
        player.inventory.setItem(9, samples(2, 7))
        val menu = open()
        // Menu slot 0 shows inventory slot 9's 7 super samples, and a quick move sends them to
        // storage.
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, player)
        assertEquals(7, stored(2))
        menu.m_150399_(27, 0, ClickType.PICKUP, player)
        menu.m_150399_(5, 0, ClickType.SWAP, player)
        // Picking up menu slot 27 and swapping hotbar slot 0 into menu slot 5 both leave the
        // container as the same instance in inventory slot 0.
        assertSame(container, player.inventory.getItem(0))
        assertTrue(menu.m_6875_(player))
    }

    @Test
    fun autoDepositSweepsOnlyWhileOn() {
        player.setShiftKeyDown(true)
        // The first sneaking use turns auto-deposit on, so the tick below sweeps the 9 loose
        // samples in.
        container.item.use(player.level(), player, InteractionHand.MAIN_HAND)
        player.inventory.setItem(4, samples(0, 9))
        player.inventory.tick()
        assertEquals(9, stored(0))
        // The second use turns it off, so the next 9 stay in slot 4 and storage stays at 9.
        container.item.use(player.level(), player, InteractionHand.MAIN_HAND)
        player.inventory.setItem(4, samples(0, 9))
        player.inventory.tick()
        assertEquals(9, stored(0))
    }

    @Test
    fun consumeTakesLooseStacksFirstAndRefusesWhenShort() {
        player.inventory.setItem(6, samples(0, 4))
        SampleStorage.add(container, 0, BigInteger.valueOf(50))
        assertEquals(BigInteger.valueOf(54), SampleStorage.total(player, 0))
        // Loose plus stored is 4 + 50 = 54. Asking for 55 throws before anything is taken, so slot
        // 6 still holds 4.
        assertThrows(IllegalArgumentException::class.java) { SampleStorage.consume(player, 0, 55) }
        assertEquals(4, player.inventory.getItem(6).count)
        // Taking 10 uses the 4 loose samples first, then 6 from storage, leaving 44.
        SampleStorage.consume(player, 0, 10)
        assertTrue(player.inventory.getItem(6).isEmpty)
        assertEquals(44, stored(0))
    }

    @Test
    fun boundMachineCreditsOnlyAnOnlineCarrier() {
        val machine = SampleMachineBlockEntity(BlockPos(3, 1, 5))
        player.level().setBlockEntity(machine)
        player.setShiftKeyDown(true)
        container.item.useOn(UseOnContext(player, InteractionHand.MAIN_HAND, machine.blockPos))
        assertTrue(SampleStorage.send(machine, samples(2, 3)))
        assertEquals(3, stored(2))
        player.inventory.setItem(0, ItemStack.EMPTY)
        // With the container gone from the inventory, the send is refused.
        assertFalse(SampleStorage.send(machine, samples(2, 3)))
        player.inventory.setItem(0, container)
        player.level().server.playerList.players.clear()
        // With the container back but the player offline, the send is refused too, and storage
        // still holds only the first 3.
        assertFalse(SampleStorage.send(machine, samples(2, 3)))
        assertEquals(3, stored(2))
    }
}
