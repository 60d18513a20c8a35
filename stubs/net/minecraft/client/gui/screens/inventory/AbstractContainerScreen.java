// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component inventoryLabel = Component.translatable("container.inventory");
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos, inventoryLabelY = imageHeight - 94;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() { return menu; }

    /** The panel is centred in the window. */
    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (f_96544_ - imageHeight) / 2;
    }

    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, 8, 6, 0xFF404040, false);
        graphics.drawString(font, inventoryLabel, 8, inventoryLabelY, 0xFF404040, false);
    }

    /** The background, the widgets, the slots' stacks, then the labels relative to the panel. */
    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBg(graphics, partialTick, mouseX, mouseY);
        super.render(graphics, mouseX, mouseY, partialTick);
        for (Slot slot : menu.slots) {
            ItemStack stack = slot.m_7993_();
            if (stack.isEmpty()) continue;
            graphics.renderItem(stack, leftPos + slot.x, topPos + slot.y);
            graphics.m_280370_(font, stack, leftPos + slot.x, topPos + slot.y);
        }
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(leftPos, topPos, 0);
        renderLabels(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
    }

    /** The name of the stack in the slot under the pointer. */
    protected void renderTooltip(GuiGraphics graphics, int mouseX, int mouseY) {
        for (Slot slot : menu.slots) {
            int x = mouseX - leftPos - slot.x, y = mouseY - topPos - slot.y;
            // Only the item's name is shown here, and the pointer is tested against each slot's
            // 16-pixel square directly, where the game shows the stack's full tooltip for its
            // hovered slot.
            if (x >= 0 && y >= 0 && x < 16 && y < 16 && !slot.m_7993_().isEmpty()) graphics.renderTooltip(font, slot.m_7993_().getItem().getDescription(), mouseX, mouseY);
        }
    }
}
