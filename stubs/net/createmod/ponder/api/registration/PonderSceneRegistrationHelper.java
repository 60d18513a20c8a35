// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.api.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.createmod.ponder.api.scene.PonderStoryBoard;

/** Files each storyboard under its id; schematics are engine scenes and are not loaded here. */
public class PonderSceneRegistrationHelper<T> {
    private final Map<T, List<PonderStoryBoard>> storyBoards;

    public PonderSceneRegistrationHelper(Map<T, List<PonderStoryBoard>> storyBoards) { this.storyBoards = storyBoards; }

    public void addStoryBoard(T id, String schematicLocation, PonderStoryBoard storyBoard) {
        storyBoards.computeIfAbsent(id, key -> new ArrayList<>()).add(storyBoard);
    }
}
