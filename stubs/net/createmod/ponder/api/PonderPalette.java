// Stand-in for Create's Ponder: only what the mod calls.
package net.createmod.ponder.api;

/** Outline colours of the tutorials. */
public enum PonderPalette {
    GREEN(0xFF8CBA51), INPUT(0xFF7FCDE0), OUTPUT(0xFFDDC166);

    private final int color;

    PonderPalette(int color) { this.color = color; }

    public int getColor() { return color; }
}
