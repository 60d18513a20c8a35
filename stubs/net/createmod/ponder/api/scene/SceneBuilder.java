// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.api.scene;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.createmod.catnip.math.Pointing;
import net.createmod.ponder.api.PonderPalette;
import net.createmod.ponder.api.element.PonderOverlayElement;
import net.createmod.ponder.foundation.PonderScene;
import net.createmod.ponder.foundation.ui.PonderUI;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

/** Queues a scene's instructions, each at the time that the idles before it add up to. */
public class SceneBuilder {
    public record Step(int time, Consumer<PonderScene> action) {}

    public final List<Step> steps = new ArrayList<>();
    public final TreeSet<Integer> keyframes = new TreeSet<>();
    public String id, title;
    public float scale = 1;
    public int length;
    private int cursor, basePlateX, basePlateZ, basePlateSize;
    private final World world = new World();
    private final Overlay overlay = new Overlay();

    public World world() { return world; }
    public Overlay overlay() { return overlay; }

    public void title(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public void configureBasePlate(int xOffset, int zOffset, int size) {
        basePlateX = xOffset;
        basePlateZ = zOffset;
        basePlateSize = size;
    }

    public void scaleSceneView(float factor) { scale = factor; }

    public void showBasePlate() {
        addInstruction(scene -> {
            for (int x = 0; x < basePlateSize; x++) for (int z = 0; z < basePlateSize; z++) scene.shown.add(new BlockPos(basePlateX + x, 0, basePlateZ + z));
        });
    }

    public void idle(int ticks) { cursor += ticks; }
    public void addKeyframe() { keyframes.add(cursor); }
    public void addInstruction(Consumer<PonderScene> action) { steps.add(new Step(cursor, action)); }
    public void markAsFinished() { length = cursor; }

    /** A handle to an entity that an instruction makes when it runs. */
    public static class EntityLink {
        private Entity entity;

        public Entity get() { return entity; }
    }

    public class World {
        public EntityLink createEntity(Function<Level, Entity> factory) {
            EntityLink link = new EntityLink();
            addInstruction(scene -> {
                link.entity = factory.apply(scene.level);
                scene.level.addFreshEntity(link.entity);
            });
            return link;
        }

        public EntityLink createItemEntity(Vec3 location, Vec3 motion, ItemStack stack) {
            return createEntity(level -> {
                ItemEntity entity = new ItemEntity(level, location.f_82479_(), location.f_82480_(), location.f_82481_(), stack);
                entity.m_20256_(motion);
                return entity;
            });
        }

        public void modifyEntity(EntityLink link, Consumer<Entity> change) {
            addInstruction(scene -> {
                if (link.entity != null && link.entity.m_6084_()) change.accept(link.entity);
            });
        }

        /**
         * Both fade directions are ignored in this stub: the selection appears or disappears at
         * once, where Ponder animates the section in or out along that direction.
         */
        public void showSection(Set<BlockPos> selection, Direction fadeInDirection) { addInstruction(scene -> scene.shown.addAll(selection)); }
        public void hideSection(Set<BlockPos> selection, Direction fadeOutDirection) { addInstruction(scene -> scene.shown.removeAll(selection)); }

        /** Edits the saved NBT of each block entity of that class in the selection and loads it back. */
        public <T extends BlockEntity> void modifyBlockEntityNBT(Set<BlockPos> selection, Class<T> type, Consumer<CompoundTag> change) {
            addInstruction(scene -> {
                for (BlockPos pos : selection) {
                    BlockEntity blockEntity = scene.level.getBlockEntity(pos);
                    if (!type.isInstance(blockEntity)) continue;
                    CompoundTag tag = blockEntity.saveWithoutMetadata();
                    change.accept(tag);
                    blockEntity.load(tag);
                }
            });
        }
    }

    public class Overlay {
        public Controls showControls(Vec3 location, Pointing direction, int duration) {
            Controls controls = new Controls(location, direction);
            show(duration, controls::toString);
            return controls;
        }

        public Text showText(int duration) {
            Text text = new Text(cursor);
            show(duration, text::toString);
            return text;
        }

        /**
         * The colour, slot and selection only go into the hint's text here; no outline is drawn
         * around the blocks as Ponder draws one.
         */
        public void showOutline(PonderPalette color, Object slot, Set<BlockPos> selection, int duration) {
            show(duration, () -> "outline " + color + " " + slot + " " + selection);
        }

        private void show(int duration, Supplier<String> description) {
            addInstruction(scene -> scene.addElement(new Hint(scene.currentTime, duration, description)));
        }
    }

    public static class Controls {
        private final Vec3 location;
        private final Pointing direction;
        private boolean rightClick, sneaking;
        private ItemStack item = ItemStack.EMPTY;

        private Controls(Vec3 location, Pointing direction) {
            this.location = location;
            this.direction = direction;
        }

        public Controls rightClick() {
            rightClick = true;
            return this;
        }

        public Controls whileSneaking() {
            sneaking = true;
            return this;
        }

        public Controls withItem(ItemStack stack) {
            item = stack;
            return this;
        }

        @Override
        public String toString() {
            return "controls " + direction + (rightClick ? " right-click" : "") + (sneaking ? " sneaking" : "")
                    + (item.isEmpty() ? "" : " with " + item.getItem().getDescription().getString()) + " at " + location;
        }
    }

    public class Text {
        private final int start;
        private String text = "";
        private Vec3 pointAt;

        private Text(int start) { this.start = start; }

        public Text text(String text) {
            this.text = text;
            return this;
        }

        public Text pointAt(Vec3 location) {
            pointAt = location;
            return this;
        }

        public Text attachKeyFrame() {
            keyframes.add(start);
            return this;
        }

        @Override
        public String toString() { return "caption \"" + text + "\" at " + pointAt; }
    }

    /** Draws its description as a line of text while the scene is inside its time window. */
    private static class Hint implements PonderOverlayElement {
        private final int start, duration;
        private final Supplier<String> description;
        private boolean visible = true;

        private Hint(int start, int duration, Supplier<String> description) {
            this.start = start;
            this.duration = duration;
            this.description = description;
        }

        @Override
        public boolean isVisible() { return visible; }

        @Override
        public void setVisible(boolean visible) { this.visible = visible; }

        @Override
        public void render(PonderScene scene, PonderUI ui, GuiGraphics graphics, float partialTicks) {
            int age = scene.currentTime - start;
            // Every hint is written as plain text at the screen's top-left corner in this stub, so
            // a hint's scene location, pointing direction and item are only named in its text,
            // where Ponder draws controls and captions at their place in the scene.
            if (age >= 0 && age < duration) graphics.drawString(Minecraft.getInstance().f_91062_, description.get(), 0, 0, 0xFFFFFFFF, false);
        }
    }
}
