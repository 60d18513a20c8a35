// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.core.registries;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * The game keeps ids in each registry, not in one shared map like NAMES.
 */
public final class Registries {
    public static final ResourceKey<CreativeModeTab> f_279569_ = new ResourceKey<>("creative_mode_tab");
    public static final ResourceKey<Item> ITEM = new ResourceKey<>("item");
    public static final ResourceKey<MenuType<?>> MENU = new ResourceKey<>("menu");
    public static final ResourceKey<EntityType<?>> ENTITY_TYPE = new ResourceKey<>("entity_type");
    public static final ResourceKey<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new ResourceKey<>("block_entity_type");
    /** The id of every registered object. */
    public static final Map<Object, ResourceLocation> NAMES = new IdentityHashMap<>();
}
