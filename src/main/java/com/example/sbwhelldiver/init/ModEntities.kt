/*
 * Registers the mod's two entity types under the sbw_helldiver namespace on a deferred register
 * that the mod class hands the mod bus. Each type is built from its entity class's (type, level)
 * constructor.
 */
package com.example.sbwhelldiver.init

import com.example.sbwhelldiver.survival.EquipmentBeaconEntity
import com.example.sbwhelldiver.survival.MachineContainerEntity
import net.minecraft.core.registries.Registries
import net.minecraft.world.entity.EntityType
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object ModEntities {
    val ENTITIES: DeferredRegister<EntityType<*>> = DeferredRegister.create(Registries.ENTITY_TYPE, "sbw_helldiver")

    val EQUIPMENT_BEACON: RegistryObject<EntityType<EquipmentBeaconEntity>> = ENTITIES.register("equipment_beacon") { EntityType(::EquipmentBeaconEntity) }
    val MACHINE_CONTAINER: RegistryObject<EntityType<MachineContainerEntity>> = ENTITIES.register("machine_container") { EntityType(::MachineContainerEntity) }
}
