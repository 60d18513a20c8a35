// Stand-in for Minecraft 1.20.1: only what the mod calls.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of translations and scales; each pose maps a point as offset + scale * point. */
public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new float[] {0, 0, 0, 1, 1, 1}); }

    public float[] last() { return poses.peek(); }
    public void m_85836_() { poses.push(last().clone()); }
    public void m_85849_() { poses.pop(); }

    public void m_252880_(float x, float y, float z) {
        float[] pose = last();
        pose[0] += pose[3] * x;
        pose[1] += pose[4] * y;
        pose[2] += pose[5] * z;
    }

    public void m_85841_(float x, float y, float z) {
        float[] pose = last();
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }
}
