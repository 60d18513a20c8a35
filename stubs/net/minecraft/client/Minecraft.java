// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.entity.player.Player;

/** The client: one player in one process, a window of 480 by 270 gui pixels. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font f_91062_ = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public Player player;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public static Minecraft m_91087_() { return getInstance(); }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 480, 270);
    }
}
