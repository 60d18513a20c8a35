// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>(), f_38839_ = slots;
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }

    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    public boolean m_6366_(Player player, int id) { return false; }

    /** Client and server share one inventory here, so there is nothing to send. */
    public void m_38946_() {}

    /** A left click picks up or puts down the whole stack; a swap trades with inventory slot button. */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // A click outside the slots is ignored here, where Minecraft throws out the carried stack.
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = slots.get(slotId);
        ItemStack stack = slot.m_7993_();
        switch (type) {
            // Runs the quick move once, where Minecraft repeats it while it keeps moving the same
            // item.
            case QUICK_MOVE -> {
                if (slot.m_8010_(player)) m_7648_(player, slotId);
            }
            case SWAP -> {
                ItemStack held = player.getInventory().getItem(button);
                if (slot.m_8010_(player) && (held.isEmpty() || slot.m_5857_(held))) {
                    player.getInventory().setItem(button, stack);
                    slot.set(held);
                }
            }
            // The button is ignored for a pickup, so a right click moves the whole stack, where
            // Minecraft moves half a stack or one item.
            case PICKUP -> {
                if (carried.isEmpty()) {
                    if (!stack.isEmpty() && slot.m_8010_(player)) {
                        carried = stack;
                        slot.set(ItemStack.EMPTY);
                    }
                } else if (slot.m_5857_(carried)) {
                    if (stack.isEmpty()) {
                        slot.set(carried);
                        carried = ItemStack.EMPTY;
                    } else if (ItemStack.isSameItemSameTags(stack, carried)) {
                        int moved = Math.min(carried.getCount(), stack.getMaxStackSize() - stack.getCount());
                        stack.grow(moved);
                        carried.shrink(moved);
                    } else if (slot.m_8010_(player)) {
                        slot.set(carried);
                        carried = stack;
                    }
                }
            }
        }
    }
}
