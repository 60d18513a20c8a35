// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.foundation.ui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** The tutorial screen, sized to the client's window. */
public class PonderUI extends Screen {
    public PonderUI() {
        super(Component.literal("Ponder"));
        init(Minecraft.getInstance(), 480, 270);
    }
}
