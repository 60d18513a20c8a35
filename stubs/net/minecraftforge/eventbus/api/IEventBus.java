// Stand-in for Forge 1.20.1: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer);

    /** Hands the event to every listener of its class or a superclass, in the order they were added. */
    boolean post(Event event);
}
