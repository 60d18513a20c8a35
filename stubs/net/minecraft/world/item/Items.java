// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    /**
     * AIR gets no registered name here, unlike minecraft:air in Minecraft.
     */
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42583_ = vanilla("rotten_flesh");
    public static final Item f_151050_ = vanilla("raw_iron");

    private static Item vanilla(String path) {
        Item item = new Item(new Item.Properties());
        Registries.NAMES.put(item, new ResourceLocation("minecraft", path));
        return item;
    }
}
