// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int slot;
    public final int x, y;

    public Slot(Inventory container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public boolean m_8010_(Player player) { return true; }
    public boolean m_5857_(ItemStack stack) { return true; }
    public ItemStack m_7993_() { return container.getItem(slot); }
    /**
     * Minecraft also marks the container changed here; this stub does not.
     */
    public void set(ItemStack stack) { container.setItem(slot, stack); }
}
