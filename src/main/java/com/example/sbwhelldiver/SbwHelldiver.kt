/*
 * The mod's start: hands every deferred register the mod bus, and on client setup opens the sample
 * menu with its screen and adds the Ponder tutorials.
 */
package com.example.sbwhelldiver

import com.example.sbwhelldiver.client.SampleContainerScreen
import com.example.sbwhelldiver.client.ponder.HelldiverPonder
import com.example.sbwhelldiver.init.ModCreativeTabs
import com.example.sbwhelldiver.init.ModEntities
import com.example.sbwhelldiver.init.ModItems
import com.example.sbwhelldiver.init.ModMenus
import com.example.sbwhelldiver.survival.SampleMachineBlockEntity
import net.minecraft.client.gui.screens.MenuScreens
import net.minecraftforge.eventbus.api.EventPriority
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext

@Mod("sbw_helldiver")
class SbwHelldiver {
    init {
        val bus = FMLJavaModLoadingContext.get().modEventBus
        ModItems.ITEMS.register(bus)
        ModMenus.MENUS.register(bus)
        ModEntities.ENTITIES.register(bus)
        SampleMachineBlockEntity.BLOCK_ENTITIES.register(bus)
        ModCreativeTabs.TABS.register(bus)
        bus.addListener(EventPriority.NORMAL, false, FMLClientSetupEvent::class.java) {
            MenuScreens.register(ModMenus.SAMPLE_CONTAINER.get(), ::SampleContainerScreen)
            HelldiverPonder.register()
        }
    }
}
