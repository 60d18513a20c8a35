// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.api.element;

import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.gui.GuiGraphics;

/** Something drawn over the scene each frame while it is visible. */
public interface PonderOverlayElement {
    boolean isVisible();
    void setVisible(boolean visible);
    void render(PonderScene scene, PonderUI ui, GuiGraphics graphics, float partialTicks);
}
