/*
 * Every item of the mod. Registry names are the lower-case constant names, so the description id
 * of ORBITAL_GAS_STRIKE is item.sbw_helldiver.orbital_gas_strike.
 */
package com.example.sbwhelldiver.init

import com.example.sbwhelldiver.survival.MachineDeployment
import com.example.sbwhelldiver.survival.SampleContainerItem
import net.minecraft.core.registries.Registries
import net.minecraft.world.item.Item
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

/**
 * ModStartTest expects the creative tab to begin with the terminal and the container and to hold
 * the beacon at index 7, the same positions these have in this declaration order.
 */
object ModItems {
    /**
     * Keyed to the sbw_helldiver namespace. The mod class hands it the mod bus, so its entries
     * exist only after the item RegisterEvent.
     */
    val ITEMS: DeferredRegister<Item> = DeferredRegister.create(Registries.ITEM, "sbw_helldiver")

    /**
     * Makes plain items with default properties; the orbital, eagle, sentry and minefield items
     * below get no behaviour of their own here.
     */
    private fun item(name: String): RegistryObject<Item> = ITEMS.register(name) { Item(Item.Properties()) }

    val TACTICAL_TERMINAL = item("tactical_terminal")
    /**
     * Stacks to one, so each container stack keeps its own storage and identity, and that identity
     * is what a machine binds to.
     */
    val SAMPLE_CONTAINER: RegistryObject<SampleContainerItem> = ITEMS.register("sample_container") { SampleContainerItem(Item.Properties().stacksTo(1)) }
    /**
     * SampleStorage counts these three by index 0, 1 and 2 in this order, as the example's counts
     * show; MachineDeployment prices machines in them.
     */
    val COMMON_SAMPLE = item("common_sample")
    val RARE_SAMPLE = item("rare_sample")
    val SUPER_SAMPLE = item("super_sample")
    /**
     * Named from the machine ids, giving bioprocessor_container and refinery_container, so
     * changing an id in MachineDeployment renames this item as well.
     */
    val BIOPROCESSOR_CONTAINER = item(MachineDeployment.BIOPROCESSOR.id + "_container")
    val REFINERY_CONTAINER = item(MachineDeployment.REFINERY.id + "_container")
    /**
     * ModStartTest expects its tab entry to carry BeaconEnergy at full capacity, 1000.
     */
    val BEACON = item("beacon")
    val ORBITAL_GAS_STRIKE = item("orbital_gas_strike")
    val ORBITAL_EMS_STRIKE = item("orbital_ems_strike")
    val ORBITAL_SMOKE_STRIKE = item("orbital_smoke_strike")
    val ORBITAL_NAPALM_BARRAGE = item("orbital_napalm_barrage")
    val ORBITAL_120MM_BARRAGE = item("orbital_120mm_barrage")
    val ORBITAL_380MM_BARRAGE = item("orbital_380mm_barrage")
    val ORBITAL_WALKING_BARRAGE = item("orbital_walking_barrage")
    val ORBITAL_GATLING_BARRAGE = item("orbital_gatling_barrage")
    val ORBITAL_AIRBURST_STRIKE = item("orbital_airburst_strike")
    val ORBITAL_RAILCANNON_STRIKE = item("orbital_railcannon_strike")
    val ORBITAL_LASER = item("orbital_laser")
    val ORBITAL_PRECISION_STRIKE = item("orbital_precision_strike")
    val EAGLE_CLUSTER_BOMB = item("eagle_cluster_bomb")
    val EAGLE_110MM_ROCKET_PODS = item("eagle_110mm_rocket_pods")
    val EAGLE_500KG_BOMB = item("eagle_500kg_bomb")
    val EAGLE_NAPALM = item("eagle_napalm")
    val EAGLE_GAS = item("eagle_gas")
    val EAGLE_SMOKE = item("eagle_smoke")
    val EAGLE_AIRSTRIKE = item("eagle_airstrike")
    val EAGLE_STRAFING_RUN = item("eagle_strafing_run")
    val SHIELD_GENERATOR = item("shield_generator")
    val GRENADIER_BATTLEMENT = item("grenadier_battlement")
    val HMG_EMPLACEMENT = item("hmg_emplacement")
    val ANTI_TANK_EMPLACEMENT = item("anti_tank_emplacement")
    val MACHINE_GUN_SENTRY = item("machine_gun_sentry")
    val GATLING_SENTRY = item("gatling_sentry")
    val ROCKET_SENTRY = item("rocket_sentry")
    val AUTOCANNON_SENTRY = item("autocannon_sentry")
    val MORTAR_SENTRY = item("mortar_sentry")
    val GAS_MORTAR_SENTRY = item("gas_mortar_sentry")
    val EMS_MORTAR_SENTRY = item("ems_mortar_sentry")
    val FLAME_SENTRY = item("flame_sentry")
    val LASER_SENTRY = item("laser_sentry")
    val TESLA_TOWER = item("tesla_tower")
    val ANTI_PERSONNEL_MINEFIELD = item("anti_personnel_minefield")
    val INCENDIARY_MINEFIELD = item("incendiary_minefield")
    val GAS_MINEFIELD = item("gas_minefield")
    val ANTI_TANK_MINEFIELD = item("anti_tank_minefield")
}
