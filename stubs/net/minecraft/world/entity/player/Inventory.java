// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0..8 the hotbar), 4 of armour, and the off-hand at 40. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[41];
    public final Player player;
    public int f_35977_;
    public int timesChanged;

    public Inventory(Player player) {
        this.player = player;
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public ItemStack m_8020_(int slot) { return getItem(slot); }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public void setChanged() { timesChanged++; }

    /** Each tick every carried stack gets its item's inventory tick. */
    public void tick() {
        for (int slot = 0; slot < items.length; slot++) items[slot].getItem().inventoryTick(items[slot], player.level(), player, slot, slot == f_35977_);
    }
}
