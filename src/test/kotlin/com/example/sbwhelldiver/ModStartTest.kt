/*
 * Checks that one host start resolves every registered object. It also checks that the creative
 * tab lists the terminal and container first and the beacon eighth, with the beacon filled to
 * BeaconEnergy capacity.
 */
package com.example.sbwhelldiver

import com.example.sbwhelldiver.init.ModCreativeTabs
import com.example.sbwhelldiver.init.ModEntities
import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.init.ModMenus
import com.example.sbwhelldiver.survival.BeaconEnergy
import com.example.sbwhelldiver.survival.SampleMachineBlockEntity
import example.Host
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ModStartTest {
    @Test
    fun startRegistersEverythingAndTheTabListsInOrder() {
        Host.start()
        // get() on each fails if its registry event never registered it, so this line alone covers
        // menu, entity and block entity registration.
        listOf(ModMenus.SAMPLE_CONTAINER, ModEntities.EQUIPMENT_BEACON, ModEntities.MACHINE_CONTAINER, SampleMachineBlockEntity.TYPE).forEach { it.get() }
        assertEquals("item.sbw_helldiver.sample_container", ModItems.SAMPLE_CONTAINER.get().descriptionId)
        val stacks = ModCreativeTabs.MAIN.get().getDisplayItems()
        assertEquals(listOf(ModItems.TACTICAL_TERMINAL.get(), ModItems.SAMPLE_CONTAINER.get()), stacks.take(2).map { it.item })
        val beacon = stacks.single { it.item == ModItems.BEACON.get() }
        assertEquals(7, stacks.indexOf(beacon))
        assertEquals(BeaconEnergy.capacity(), beacon.tag!!.getInt("BeaconEnergy"))
    }
}
