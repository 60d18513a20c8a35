/*
 * Client screen for three sample types: each row shows an item icon and the stored count from
 * SampleStorage, plus four buttons that send numbered clicks to the menu. init builds the buttons,
 * renderBg paints the panel, counts and slot frames, and render adds tooltips. Each button id is
 * row * 4 + action, so the menu must decode that same scheme.
 */
package com.example.sbwhelldiver.client

import com.example.sbwhelldiver.menu.SampleContainerMenu
import com.example.sbwhelldiver.survival.SampleStorage
import net.minecraft.client.gui.GuiGraphics
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Inventory
import net.minecraft.world.item.ItemStack

/** 三种样本的存取界面。 */
class SampleContainerScreen(
    menu: SampleContainerMenu,
    inventory: Inventory,
    title: Component
) : AbstractContainerScreen<SampleContainerMenu>(menu, inventory, title) {
    init {
        imageWidth = 244
        imageHeight = 206
        // renderLabels draws the inventory label at a hard-coded y of 112, so change both places
        // together.
        inventoryLabelY = 112  // 同页标签，放样本行下方
    }

    override fun init() {
        super.init()
        for (row in 0 until 3) {
            var col = 0
            // Each call uses the current col and then increments it, so the call order below sets
            // the x offsets 91, 136, 166 and 200.
            fun addButton(label: Component, w: Int, action: () -> Unit) {
                val bx = leftPos + when (col) {
                    0 -> 91
                    1 -> 136
                    2 -> 166
                    else -> 200
                }
                addRenderableWidget(
                    Button.builder(label) { action() }
                        .bounds(bx, topPos + 29 + row * 27, w, 20)
                        .build()
                )
                col++
            }
            addButton(Component.translatable("gui.sbw_helldiver.sample_deposit"), 43) {
                // Ids run from 0 to 11; for example, row 1 deposit is 4 and row 1 take is 7.
                minecraft?.gameMode?.handleInventoryButtonClick(menu.containerId, row * 4 + 0)
            }
            addButton(Component.literal("−1"), 28) {
                minecraft?.gameMode?.handleInventoryButtonClick(menu.containerId, row * 4 + 1)
            }
            addButton(Component.literal("−64"), 32) {
                minecraft?.gameMode?.handleInventoryButtonClick(menu.containerId, row * 4 + 2)
            }
            addButton(Component.translatable("gui.sbw_helldiver.sample_take"), 36) {
                minecraft?.gameMode?.handleInventoryButtonClick(menu.containerId, row * 4 + 3)
            }
        }
    }

    override fun renderBg(guiGraphics: GuiGraphics, partialTick: Float, mouseX: Int, mouseY: Int) {
        // 深色面板 + 顶部强调条
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF121C22.toInt())
        guiGraphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + 3, 0xFFE3C72E.toInt())

        for (row in 0 until 3) {
            // The icon sits 1 px below the row's buttons so it lines up with them vertically.
            guiGraphics.renderItem(ItemStack(SampleStorage.type(row)), leftPos + 8, topPos + 30 + row * 27)
            // 库存数字（必要则截断）
            val raw = SampleStorage.count(menu.container, row).toString()
            val fw = font.width(raw)
            // If the number is wider than 60 px, only its first seven characters are kept and an
            // ellipsis is added.
            val str = if (fw > 60) raw.take(7) + "…" else raw
            guiGraphics.drawString(font, str, leftPos + 27, topPos + 35 + row * 27, 0xFFF2EDDD.toInt(), false)
        }

        // 槽位边框（深底+细描边）
        for (slot in menu.slots) {
            // Slots with a negative x are skipped, so they get no frame.
            if (slot.x < 0) continue
            // An 18×18 outline is drawn first, then a 16×16 fill inside it, leaving a 1 px border.
            guiGraphics.fill(leftPos + slot.x - 1, topPos + slot.y - 1, leftPos + slot.x + 17, topPos + slot.y + 17, 0xFF697277.toInt())
            guiGraphics.fill(leftPos + slot.x, topPos + slot.y, leftPos + slot.x + 16, topPos + slot.y + 16, 0xFF253139.toInt())
        }
    }

    override fun renderLabels(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int) {
        // Label coordinates are relative to the panel, unlike renderBg, which adds leftPos and
        // topPos.
        guiGraphics.drawString(font, title, 8, 9, 0xFFF2EDDD.toInt(), false)
        guiGraphics.drawString(font, inventoryLabel, 8, 112, 0xFFC5C5BC.toInt(), false)
    }

    override fun render(guiGraphics: GuiGraphics, mouseX: Int, mouseY: Int, partialTick: Float) {
        super.render(guiGraphics, mouseX, mouseY, partialTick)
        // The vanilla hovered-slot tooltip is drawn first; the row tooltip below is drawn after
        // it.
        renderTooltip(guiGraphics, mouseX, mouseY)
        for (row in 0 until 3) {
            // The hover box spans x 8 to 87 and covers the icon and count, stopping just before
            // the deposit button at 91.
            if (mouseX in (leftPos + 8)..(leftPos + 87) && mouseY in (topPos + 29 + row * 27)..(topPos + 50 + row * 27)) {
                guiGraphics.renderTooltip(
                    font,
                    Component.translatable(
                        "tooltip.sbw_helldiver.sample_count",
                        SampleStorage.type(row).getDescription(),
                        SampleStorage.count(menu.container, row).toString()
                    ), mouseX, mouseY
                )
            }
        }
    }
}
