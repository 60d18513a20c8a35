/*
 * A machine that works samples and credits its output to the container bound to it: the owner who
 * bound it and that container's id are kept with its work state in its NBT.
 */
package com.example.sbwhelldiver.survival

import java.util.UUID
import net.minecraft.core.BlockPos
import net.minecraft.core.registries.Registries
import net.minecraft.nbt.CompoundTag
import net.minecraft.world.entity.player.Player
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.BlockEntityType
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

/**
 * TYPE.get() runs in the constructor, so a machine can only be built once the block entity type is
 * registered.
 */
class SampleMachineBlockEntity(pos: BlockPos) : BlockEntity(TYPE.get(), pos) {
    /**
     * Null means unbound. bind sets both fields together and replaces any earlier owner and
     * container.
     */
    private var owner: UUID? = null
    private var boundContainer: UUID? = null
    var working = false
    var workTicks = 0L

    fun getOwner(): UUID? = owner
    fun getBoundContainer(): UUID? = boundContainer

    /**
     * Keeps only the player's UUID, so the binding can be saved with the machine.
     */
    fun bind(player: Player, container: UUID) {
        owner = player.uuid
        boundContainer = container
    }

    override fun load(tag: CompoundTag) {
        super.load(tag)
        // Absent keys load as null, so a machine saved unbound stays unbound; missing Working and
        // WorkTicks keys read as false and 0.
        owner = if (tag.contains("Owner")) tag.getUUID("Owner") else null
        boundContainer = if (tag.contains("Container")) tag.getUUID("Container") else null
        working = tag.getBoolean("Working")
        workTicks = tag.getLong("WorkTicks")
    }

    override fun saveAdditional(tag: CompoundTag) {
        super.saveAdditional(tag)
        // Null fields write no key at all, which is how load tells an unbound machine apart.
        owner?.let { tag.putUUID("Owner", it) }
        boundContainer?.let { tag.putUUID("Container", it) }
        tag.putBoolean("Working", working)
        tag.putLong("WorkTicks", workTicks)
    }

    companion object {
        val BLOCK_ENTITIES: DeferredRegister<BlockEntityType<*>> = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "sbw_helldiver")
        /**
         * The type builds machines through the single-position constructor.
         */
        val TYPE: RegistryObject<BlockEntityType<SampleMachineBlockEntity>> = BLOCK_ENTITIES.register("sample_machine") { BlockEntityType(::SampleMachineBlockEntity) }
    }
}
