package com.example.sbwhelldiver.survival

import net.minecraft.world.item.ItemStack

/** The energy a beacon stack holds, kept in its tag. */
object BeaconEnergy {
    private const val KEY = "BeaconEnergy"

    fun capacity() = 1000

    fun set(stack: ItemStack, value: Int) = stack.orCreateTag.putInt(KEY, value)
}
