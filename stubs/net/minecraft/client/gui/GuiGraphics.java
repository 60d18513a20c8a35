// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** Draws nothing: it records each call, in screen coordinates after the pose, so a run can print what was shown. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    private String at(int x, int y) {
        float[] p = pose.last();
        return " at " + Math.round(p[0] + p[3] * x) + "," + Math.round(p[1] + p[4] * y);
    }

    private static String color(int color) { return String.format(" #%08X", color); }

    public void fill(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + (x2 - x1) + "x" + (y2 - y1) + color(color) + at(x1, y1)); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { fill(x1, y1, x2, y2, color); }
    public void renderItem(ItemStack stack, int x, int y) { drawn.add("item " + Registries.NAMES.get(stack.getItem()) + at(x, y)); }
    public void m_280480_(ItemStack stack, int x, int y) { renderItem(stack, x, y); }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        // Only a count above one is recorded in this stub; the game also draws damage bars and
        // cooldown overlays here.
        if (stack.getCount() > 1) drawn.add("count " + stack.getCount() + at(x, y));
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        drawn.add("blit " + texture + " " + width + "x" + height + at(x, y));
    }

    /**
     * The shadow flag is ignored here; the game draws a dark offset copy under the text when it is
     * true.
     */
    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add("text \"" + text + "\"" + color(color) + at(x, y));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text, x, y, color, shadow); }
    public void renderTooltip(Font font, Component text, int x, int y) { drawn.add("tooltip \"" + text.getString() + "\"" + at(x, y)); }
    public void m_280637_(int x, int y, int width, int height, int color) { drawn.add("outline " + width + "x" + height + color(color) + at(x, y)); }
    public void m_280262_() {}
}
