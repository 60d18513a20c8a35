package com.example.sbwhelldiver.init

import com.example.sbwhelldiver.menu.SampleContainerMenu
import net.minecraft.core.registries.Registries
import net.minecraft.world.InteractionHand
import net.minecraft.world.inventory.MenuType
import net.minecraftforge.common.extensions.IForgeMenuType
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object ModMenus {
    val MENUS: DeferredRegister<MenuType<*>> = DeferredRegister.create(Registries.MENU, "sbw_helldiver")

    /** The client rebuilds the menu from the hand that the server wrote into the extra data. */
    val SAMPLE_CONTAINER: RegistryObject<MenuType<SampleContainerMenu>> = MENUS.register("sample_container") {
        IForgeMenuType.create { id, inventory, data -> SampleContainerMenu(id, inventory, data.readEnum(InteractionHand::class.java)) }
    }
}
