/*
 * Keeps counts of three sample kinds inside container items' NBT, under one compound per stack, as
 * decimal strings read into BigInteger so totals are not capped at Int. Reads work on a copy of
 * the stack tag, while every write goes through change, which edits a copy and replaces the tag.
 * Player-level helpers sweep loose sample stacks into a container, withdraw them back into main
 * inventory slots, and total or spend samples across loose stacks and carried containers. The
 * machine path finds the owner's online bound container by its stored UUID and credits output to
 * it.
 */
package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.init.ModItems
import java.math.BigInteger
import java.util.UUID
import net.minecraft.nbt.CompoundTag
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

object SampleStorage {
    private const val KEY = "SampleStorage"
    private val keys = listOf("Common", "Rare", "Super")

    /**
     * Index 0 and 1 map to their kinds; any other value, including negatives, yields the super
     * sample.
     */
    fun type(index: Int): Item = when (index) {
        0 -> ModItems.COMMON_SAMPLE.get()
        1 -> ModItems.RARE_SAMPLE.get()
        else -> ModItems.SUPER_SAMPLE.get()
    }

    /**
     * Inverse of type; returns -1 for anything that is not one of the three sample items.
     */
    fun index(item: Item): Int = (0..2).firstOrNull { type(it) == item } ?: -1

    fun isContainer(stack: ItemStack): Boolean = stack.item is SampleContainerItem

    /**
     * Returning a copy means reads never touch the stack, so writes must go through change.
     */
    private fun data(stack: ItemStack): CompoundTag = stack.tag?.copy() ?: CompoundTag()

    /**
     * getCompound hands back a fresh empty compound when the key is absent, so the put below is
     * what attaches it; assigning stack.tag replaces the whole tag.
     */
    private fun change(stack: ItemStack, update: (CompoundTag) -> Unit) {
        val root = data(stack)
        val value = root.getCompound(KEY)
        update(value)
        root.put(KEY, value)
        stack.tag = root
    }

    fun count(stack: ItemStack, index: Int): BigInteger =
        if (!isContainer(stack) || index !in 0..2) {
            BigInteger.ZERO
        } else {
            val raw = data(stack).getCompound(KEY).getString(keys[index])
            // Only plain digit strings count; an empty value or one like "-5" reads as zero, as
            // does any non-container stack or an index outside 0..2.
            if (raw.isNotEmpty() && raw.all { it in '0'..'9' }) raw.toBigIntegerOrNull() ?: BigInteger.ZERO else BigInteger.ZERO
        }

    fun add(stack: ItemStack, index: Int, amount: BigInteger) {
        require(index in 0..2 && amount >= BigInteger.ZERO)
        change(stack) { it.putString(keys[index], count(stack, index).add(amount).toString()) }
    }

    fun take(stack: ItemStack, index: Int, amount: Int): Int {
        if (index !in 0..2 || amount <= 0) return 0
        val current = count(stack, index)
        // The minimum with amount always fits in Int; for example 100 stored and 64 asked gives 64
        // and leaves "36".
        val taken = current.min(BigInteger.valueOf(amount.toLong())).toInt()
        if (taken > 0) change(stack) { it.putString(keys[index], current.subtract(BigInteger.valueOf(taken.toLong())).toString()) }
        return taken
    }

    fun identity(stack: ItemStack): UUID {
        val value = data(stack).getCompound(KEY)
        // The Id is created on first request and written into the tag, so later matches calls
        // against this stack can find it.
        if (value.contains("Id")) return value.getUUID("Id")

        val created = UUID.randomUUID()
        change(stack) { it.putUUID("Id", created) }
        return created
    }

    fun matches(stack: ItemStack, id: UUID): Boolean =
        isContainer(stack) && data(stack).getCompound(KEY).let { it.contains("Id") && it.getUUID("Id") == id }

    fun automatic(stack: ItemStack): Boolean = data(stack).getCompound(KEY).getBoolean("Automatic")

    /**
     * Returns the new state after flipping and storing it.
     */
    fun toggle(stack: ItemStack): Boolean = (!automatic(stack)).also { enabled -> change(stack) { it.putBoolean("Automatic", enabled) } }

    fun carried(player: Player): List<ItemStack> =
        (0 until player.inventory.containerSize).map(player.inventory::getItem).filter(::isContainer)

    fun collect(player: Player, container: ItemStack): Boolean {
        var changed = false
        for (slot in 0 until player.inventory.containerSize) {
            val stack = player.inventory.getItem(slot)
            val index = index(stack.item)
            if (stack.isEmpty || index < 0) continue
            add(container, index, BigInteger.valueOf(stack.count.toLong()))
            player.inventory.setItem(slot, ItemStack.EMPTY)
            changed = true
        }
        if (changed) player.inventory.setChanged()
        return changed
    }

    fun deposit(player: Player, container: ItemStack, index: Int) {
        for (slot in 0 until player.inventory.containerSize) {
            val stack = player.inventory.getItem(slot)
            if (stack.`is`(type(index))) {
                add(container, index, BigInteger.valueOf(stack.count.toLong()))
                player.inventory.setItem(slot, ItemStack.EMPTY)
            }
        }
        player.inventory.setChanged()
    }

    fun withdraw(player: Player, container: ItemStack, index: Int, limit: Int) {
        // Capped by both the stored count and limit, so the Int conversion cannot overflow.
        var remaining = count(container, index).min(BigInteger.valueOf(limit.toLong())).toInt()
        // Only slots 0..35 are filled; empty slots take up to 64, and partial stacks only when
        // their tags equal those of a fresh sample stack.
        for (slot in 0 until 36) {
            if (remaining <= 0) break
            val current = player.inventory.getItem(slot)
            val room = if (current.isEmpty) {
                64
            } else if (current.`is`(type(index)) && ItemStack.isSameItemSameTags(current, ItemStack(type(index)))) {
                current.maxStackSize - current.count
            } else {
                0
            }
            val move = minOf(room, remaining)
            if (move <= 0) continue
            if (current.isEmpty) player.inventory.setItem(slot, ItemStack(type(index), move)) else current.grow(move)
            // Removes exactly what was just placed; check throws if the container held less.
            check(take(container, index, move) == move)
            remaining -= move
        }
        player.inventory.setChanged()
    }

    fun total(player: Player, index: Int): BigInteger {
        var loose = 0
        for (slot in 0 until player.inventory.containerSize) {
            val stack = player.inventory.getItem(slot)
            if (stack.`is`(type(index))) loose += stack.count
        }
        return carried(player).fold(BigInteger.valueOf(loose.toLong())) { sum, stack -> sum.add(count(stack, index)) }
    }

    fun consume(player: Player, index: Int, amount: Int) {
        // Throws before anything is changed when loose plus stored samples fall short.
        require(total(player, index) >= BigInteger.valueOf(amount.toLong()))
        var remaining = amount

        // Loose stacks are drained first in slot order, then containers: asking 10 with 4 loose
        // and 50 stored empties the loose stack and leaves 44 stored.
        for (slot in 0 until player.inventory.containerSize) {
            val stack = player.inventory.getItem(slot)
            if (!stack.`is`(type(index))) continue
            val take = minOf(remaining, stack.count)
            stack.shrink(take)
            remaining -= take
        }

        for (container in carried(player)) {
            // Once remaining hits zero, take returns 0 for a non-positive amount, so later
            // containers are untouched.
            remaining -= take(container, index, remaining)
            if (remaining == 0) break
        }

        check(remaining == 0)
        player.inventory.setChanged()
    }

    /**
     * Null when the owner or bound id is unset, the server is unavailable, the player is offline,
     * or the container is not carried.
     */
    fun receiver(machine: SampleMachineBlockEntity): Pair<ServerPlayer, ItemStack>? {
        val playerId = machine.getOwner() ?: return null
        val containerId = machine.getBoundContainer() ?: return null
        val player = machine.level?.server?.playerList?.getPlayer(playerId) ?: return null
        val container = carried(player).firstOrNull { matches(it, containerId) } ?: return null
        return player to container
    }

    /**
     * Only the count is credited; the passed stack itself is not shrunk here.
     */
    fun send(machine: SampleMachineBlockEntity, stack: ItemStack): Boolean {
        val index = index(stack.item)
        if (index < 0 || stack.isEmpty) return false
        val (player, container) = receiver(machine) ?: return false
        add(container, index, BigInteger.valueOf(stack.count.toLong()))
        player.inventory.setChanged()
        return true
    }
}
