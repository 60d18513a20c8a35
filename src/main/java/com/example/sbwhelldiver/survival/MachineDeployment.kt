package com.example.sbwhelldiver.survival

import com.example.sbwhelldiver.init.ModItems
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item

/**
 * The machines a beacon can call down, each with its call code as arrow directions (0 up, 1 right,
 * 2 down, 3 left) and the samples it costs.
 */
enum class MachineDeployment(val id: String, val code: List<Int>) {
    BIOPROCESSOR("bioprocessor", listOf(2, 1, 0, 3, 2)),
    REFINERY("refinery", listOf(2, 3, 0, 1, 1));

    class Requirement(val item: Item, val count: Int)

    val translation get() = "machine.sbw_helldiver.$id"
    val icon get() = ResourceLocation("sbw_helldiver", "textures/gui/machine/$id.png")

    /** Read when asked, as the items exist only once registered. */
    val materials: List<Requirement>
        get() = when (this) {
            BIOPROCESSOR -> listOf(Requirement(ModItems.COMMON_SAMPLE.get(), 20), Requirement(ModItems.RARE_SAMPLE.get(), 5))
            REFINERY -> listOf(Requirement(ModItems.COMMON_SAMPLE.get(), 30), Requirement(ModItems.RARE_SAMPLE.get(), 10), Requirement(ModItems.SUPER_SAMPLE.get(), 1))
        }

    companion object {
        /** The code every machine call starts with on the beacon. */
        val callCode = listOf(2, 2, 0, 1)
    }
}
