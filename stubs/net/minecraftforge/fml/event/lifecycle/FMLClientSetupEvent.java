// Stand-in for Forge 1.20.1: only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Fired once on the client after the registries are filled. */
public class FMLClientSetupEvent extends Event {}
