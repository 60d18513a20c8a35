/*
 * Menu for a sample container held in one hand. It shows the player's inventory, locks the slot
 * holding the container, and turns button clicks and shift-clicks into SampleStorage deposits and
 * withdrawals. Each action first rechecks that the same stack object is still in that slot.
 */
package com.example.sbwhelldiver.menu

import com.example.sbwhelldiver.init.ModMenus
import com.example.sbwhelldiver.survival.SampleStorage
import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.entity.player.Player
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ClickType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

class SampleContainerMenu(
    id: Int,
    val inventory: Inventory,
    val hand: InteractionHand,
) : AbstractContainerMenu(ModMenus.SAMPLE_CONTAINER.get(), id) {
    /**
     * This is the selected hotbar index, 0 to 8, for the main hand, and 40, the off-hand index,
     * otherwise.
     */
    private val sourceSlot = if (hand == InteractionHand.MAIN_HAND) inventory.f_35977_ else 40
    private val opened = inventory.m_8020_(sourceSlot)

    init {
        // Main rows use indices 9 to 35, so row 1, col 2 is index 20 at (44, 142). The hotbar row
        // holds indices 0 to 8.
        for (row in 0..2) for (col in 0..8) m_38897_(playerSlot(col + row * 9 + 9, 8 + col * 18, 124 + row * 18))
        for (col in 0..8) m_38897_(playerSlot(col, 8 + col * 18, 182))
        // Off-hand slot is kept off-screen so it still takes part in slot handling
        if (sourceSlot == 40) m_38897_(playerSlot(40, -1000, -1000))
    }

    val container: ItemStack get() = inventory.m_8020_(sourceSlot)

    private fun playerSlot(index: Int, x: Int, y: Int) = object : Slot(inventory, index, x, y) {
        // Locking the source index stops the container from being taken out or covered while the
        // menu is open.
        override fun m_8010_(player: Player) = index != sourceSlot
        override fun m_5857_(stack: ItemStack) = index != sourceSlot
    }

    /**
     * The check is on identity, not contents: any other stack object in the source slot fails,
     * even an identical one.
     */
    override fun m_6875_(player: Player) = player.m_6084_() && container === opened && SampleStorage.isContainer(container)

    override fun m_150399_(slotId: Int, button: Int, type: ClickType, player: Player) {
        // A swap moves the stack at index button directly in the inventory, which bypasses the
        // slot lock.
        if (type == ClickType.SWAP && button == sourceSlot) return
        super.m_150399_(slotId, button, type, player)
    }

    // Button id encodes the sample kind (id / 4) and the action (id % 4)
    override fun m_6366_(player: Player, id: Int): Boolean {
        if (player.m_9236_().f_46443_ || !m_6875_(player) || id !in 0..11) return false
        val sample = id / 4
        // For example, id 6 gives sample 1 and action 2, which withdraws 64. The amount 36 * 64 =
        // 2304 is 36 full stacks.
        when (id % 4) {
            0 -> SampleStorage.deposit(player, container, sample)
            1 -> SampleStorage.withdraw(player, container, sample, 1)
            2 -> SampleStorage.withdraw(player, container, sample, 64)
            3 -> SampleStorage.withdraw(player, container, sample, 36 * 64)
        }
        m_38946_(); return true
    }

    override fun m_7648_(player: Player, index: Int): ItemStack {
        if (player.m_9236_().f_46443_ || !m_6875_(player)) return ItemStack.f_41583_
        val slot = f_38839_.getOrNull(index) ?: return ItemStack.f_41583_
        if (!slot.m_8010_(player)) return ItemStack.f_41583_
        val stack = slot.m_7993_()
        val sample = SampleStorage.index(stack.m_41720_())
        if (sample < 0 || stack.m_41619_()) return ItemStack.f_41583_
        // The stack is copied before the deposit, so the returned value shows the slot as it was.
        val original = stack.m_41777_()
        SampleStorage.deposit(player, container, sample)
        m_38946_()
        return original
    }
}
