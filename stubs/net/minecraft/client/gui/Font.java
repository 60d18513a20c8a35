// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client.gui;

/** Every character is 6 px wide here. */
public class Font {
    public int width(String text) { return text.codePointCount(0, text.length()) * 6; }
}
