/*
 * Defines one creative-mode tab for the sbw_helldiver namespace, with a translatable title, a
 * beacon icon and a fixed list of the mod's items. TABS collects the deferred entry and MAIN is
 * its handle. Every ModItems lookup sits inside a lambda, so it runs only when the builder, icon
 * or contents callback is invoked, not when this object is first loaded. The order of the calls in
 * the contents callback is the order in which the items appear in the tab.
 */
package com.example.sbwhelldiver.init

import com.example.sbwhelldiver.survival.BeaconEnergy
import net.minecraft.core.registries.Registries
import net.minecraft.network.chat.Component
import net.minecraft.world.item.CreativeModeTab
import net.minecraft.world.item.ItemStack
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.RegistryObject

object ModCreativeTabs {
    /**
     * Entries made through TABS are created by the DeferredRegister, and MAIN.get() yields the tab
     * only after that registration has run.
     */
    val TABS: DeferredRegister<CreativeModeTab> = DeferredRegister.create(Registries.f_279569_, "sbw_helldiver")

    /**
     * Registered as main, so the tab's id is sbw_helldiver:main, and the lambda is the supplier
     * the register calls to build the tab.
     */
    val MAIN: RegistryObject<CreativeModeTab> = TABS.register("main") {
        CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.sbw_helldiver.main"))
            .m_257737_ { ItemStack(ModItems.BEACON.get()) }
            .m_257501_ { _, output ->
                output.m_246326_(ModItems.TACTICAL_TERMINAL.get())
                output.m_246326_(ModItems.SAMPLE_CONTAINER.get())
                output.m_246326_(ModItems.COMMON_SAMPLE.get())
                output.m_246326_(ModItems.RARE_SAMPLE.get())
                output.m_246326_(ModItems.SUPER_SAMPLE.get())
                output.m_246326_(ModItems.BIOPROCESSOR_CONTAINER.get())
                output.m_246326_(ModItems.REFINERY_CONTAINER.get())
                // Beacon is listed fully charged
                output.m_246342_(ItemStack(ModItems.BEACON.get()).also { BeaconEnergy.set(it, BeaconEnergy.capacity()) })
                // Strikes, sentries and minefields are added by item, which gives default stacks,
                // unlike the prepared beacon stack above.
                output.m_246326_(ModItems.ORBITAL_GAS_STRIKE.get())
                output.m_246326_(ModItems.ORBITAL_EMS_STRIKE.get())
                output.m_246326_(ModItems.ORBITAL_SMOKE_STRIKE.get())
                output.m_246326_(ModItems.ORBITAL_NAPALM_BARRAGE.get())
                output.m_246326_(ModItems.ORBITAL_120MM_BARRAGE.get())
                output.m_246326_(ModItems.ORBITAL_380MM_BARRAGE.get())
                output.m_246326_(ModItems.ORBITAL_WALKING_BARRAGE.get())
                output.m_246326_(ModItems.ORBITAL_GATLING_BARRAGE.get())
                output.m_246326_(ModItems.ORBITAL_AIRBURST_STRIKE.get())
                output.m_246326_(ModItems.ORBITAL_RAILCANNON_STRIKE.get())
                output.m_246326_(ModItems.ORBITAL_LASER.get())
                output.m_246326_(ModItems.ORBITAL_PRECISION_STRIKE.get())
                // Eagle strikes follow the orbital ones, and reordering these calls reorders the
                // tab.
                output.m_246326_(ModItems.EAGLE_CLUSTER_BOMB.get())
                output.m_246326_(ModItems.EAGLE_110MM_ROCKET_PODS.get())
                output.m_246326_(ModItems.EAGLE_500KG_BOMB.get())
                output.m_246326_(ModItems.EAGLE_NAPALM.get())
                output.m_246326_(ModItems.EAGLE_GAS.get())
                output.m_246326_(ModItems.EAGLE_SMOKE.get())
                output.m_246326_(ModItems.EAGLE_AIRSTRIKE.get())
                output.m_246326_(ModItems.EAGLE_STRAFING_RUN.get())
                // Emplacements and sentries come next, before the minefields.
                output.m_246326_(ModItems.SHIELD_GENERATOR.get())
                output.m_246326_(ModItems.GRENADIER_BATTLEMENT.get())
                output.m_246326_(ModItems.HMG_EMPLACEMENT.get())
                output.m_246326_(ModItems.ANTI_TANK_EMPLACEMENT.get())
                output.m_246326_(ModItems.MACHINE_GUN_SENTRY.get())
                output.m_246326_(ModItems.GATLING_SENTRY.get())
                output.m_246326_(ModItems.ROCKET_SENTRY.get())
                output.m_246326_(ModItems.AUTOCANNON_SENTRY.get())
                output.m_246326_(ModItems.MORTAR_SENTRY.get())
                output.m_246326_(ModItems.GAS_MORTAR_SENTRY.get())
                output.m_246326_(ModItems.EMS_MORTAR_SENTRY.get())
                output.m_246326_(ModItems.FLAME_SENTRY.get())
                output.m_246326_(ModItems.LASER_SENTRY.get())
                output.m_246326_(ModItems.TESLA_TOWER.get())
                // A new item shows in this tab only if it is added to this callback, because
                // registering it alone does not list it here.
                output.m_246326_(ModItems.ANTI_PERSONNEL_MINEFIELD.get())
                output.m_246326_(ModItems.INCENDIARY_MINEFIELD.get())
                output.m_246326_(ModItems.GAS_MINEFIELD.get())
                output.m_246326_(ModItems.ANTI_TANK_MINEFIELD.get())
            }
            .m_257652_()
    }
}
