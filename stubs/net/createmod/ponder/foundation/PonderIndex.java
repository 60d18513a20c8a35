// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.foundation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.createmod.ponder.api.scene.PonderStoryBoard;
import net.minecraft.resources.ResourceLocation;

/** The plugins, and the storyboards they register by id when the host asks. */
public class PonderIndex {
    private static final List<PonderPlugin> PLUGINS = new ArrayList<>();
    public static final Map<ResourceLocation, List<PonderStoryBoard>> SCENES = new LinkedHashMap<>();

    public static void addPlugin(PonderPlugin plugin) { PLUGINS.add(plugin); }

    public static void registerAll() {
        SCENES.clear();
        PonderSceneRegistrationHelper<ResourceLocation> helper = new PonderSceneRegistrationHelper<>(SCENES);
        for (PonderPlugin plugin : PLUGINS) plugin.registerScenes(helper);
    }

    public static List<PonderStoryBoard> getStoryBoards(ResourceLocation id) { return SCENES.getOrDefault(id, List.of()); }
}
