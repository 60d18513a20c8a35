/*
 * The sample container: right-click opens its storage menu for that hand, sneak-right-click in the
 * air flips auto-deposit, and sneak-right-click on a sample machine binds the machine to the player
 * and to this container. While auto-deposit is on, a carried container sweeps loose samples in.
 */
package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.menu.SampleContainerMenu
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResult
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.SimpleMenuProvider
import net.minecraft.world.entity.Entity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.Level
import net.minecraftforge.network.NetworkHooks

class SampleContainerItem(properties: Properties) : Item(properties) {
    override fun use(level: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        if (player.isShiftKeyDown) {
            if (!level.isClientSide) SampleStorage.toggle(stack)
        } else if (player is ServerPlayer) {
            val provider = SimpleMenuProvider({ id, inventory, _ -> SampleContainerMenu(id, inventory, hand) }, stack.item.description)
            NetworkHooks.openScreen(player, provider) { it.writeEnum(hand) }
        }
        return InteractionResultHolder.success(stack)
    }

    override fun useOn(context: UseOnContext): InteractionResult {
        val player = context.player
        val machine = context.level.getBlockEntity(context.clickedPos) as? SampleMachineBlockEntity
        if (player == null || !player.isShiftKeyDown || machine == null) return InteractionResult.PASS
        if (!context.level.isClientSide) machine.bind(player, SampleStorage.identity(context.itemInHand))
        return InteractionResult.SUCCESS
    }

    override fun inventoryTick(stack: ItemStack, level: Level, entity: Entity, slot: Int, selected: Boolean) {
        if (!level.isClientSide && entity is Player && SampleStorage.automatic(stack)) SampleStorage.collect(entity, stack)
    }
}
