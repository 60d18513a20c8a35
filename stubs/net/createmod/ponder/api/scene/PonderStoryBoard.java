// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.api.scene;

/** Scripts one scene. */
public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);
}
