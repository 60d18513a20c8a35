// Stand-in for the Superb Warfare mod: only what this mod calls.
package com.atsuishio.superbwarfare.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "superbwarfare");
    public static final RegistryObject<Item> CROWBAR = ITEMS.register("crowbar", () -> new Item(new Item.Properties().stacksTo(1)));
}
