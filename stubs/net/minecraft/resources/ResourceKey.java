// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.resources;

/** Names a registry. */
public record ResourceKey<T>(String name) {}
