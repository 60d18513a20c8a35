// Stand-in for Forge 1.20.1: only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;

/** One loading context and one mod bus for every mod of the run. */
public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus() {
        private final List<Class<?>> types = new ArrayList<>();
        private final List<Consumer<Event>> listeners = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
            // Priority and receiveCancelled are ignored, and listeners run in the order added,
            // where Forge's bus orders them by priority.
            types.add(eventType);
            listeners.add((Consumer<Event>) consumer);
        }

        @Override
        public boolean post(Event event) {
            for (int i = 0; i < listeners.size(); i++) if (types.get(i).isInstance(event)) listeners.get(i).accept(event);
            return false;
        }
    };

    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    public IEventBus getModEventBus() { return modEventBus; }
}
