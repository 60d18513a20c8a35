// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.createmod.ponder.api.element.PonderOverlayElement;
import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** One storyboard played tick by tick on a client level that starts empty, as no schematic is loaded. */
public class PonderScene {
    public final Level level = new Level(true, null);
    public final Set<BlockPos> shown = new HashSet<>();
    public final List<PonderOverlayElement> elements = new ArrayList<>();
    public final List<Integer> keyframes;
    public final String id, title;
    public final float scale;
    public final int length;
    public int currentTime;
    private final List<SceneBuilder.Step> steps;
    private int next;

    public PonderScene(PonderStoryBoard storyBoard) {
        SceneBuilder builder = new SceneBuilder();
        storyBoard.program(builder, new SceneBuildingUtil());
        steps = builder.steps;
        keyframes = List.copyOf(builder.keyframes);
        id = builder.id;
        title = builder.title;
        scale = builder.scale;
        length = builder.length;
    }

    public void addElement(PonderOverlayElement element) { elements.add(element); }
    public boolean isFinished() { return currentTime >= length; }

    /** Runs the instructions due now, then moves the scene and its level on by one tick. */
    public void tick() {
        while (next < steps.size() && steps.get(next).time() <= currentTime) steps.get(next++).action().accept(this);
        currentTime++;
        level.tickTime();
    }

    public void render(PonderUI ui, GuiGraphics graphics, float partialTicks) {
        for (PonderOverlayElement element : elements) if (element.isVisible()) element.render(this, ui, graphics, partialTicks);
    }
}
