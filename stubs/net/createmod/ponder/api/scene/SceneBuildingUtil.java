// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.api.scene;

import java.util.Set;
import net.minecraft.core.BlockPos;

public class SceneBuildingUtil {
    public Select select() { return new Select(); }

    /** A selection is the set of block positions it covers. */
    public static class Select {
        public Set<BlockPos> position(BlockPos pos) { return Set.of(pos); }
    }
}
