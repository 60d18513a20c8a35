// Stand-in for Create's catnip library: only what the mod calls.
package net.createmod.catnip.math;

/** Which way an on-screen hint points. */
public enum Pointing { UP, DOWN, LEFT, RIGHT }
