// Stand-in for Bukkit 1.8.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Calls public handlers in registration order, with no priority order or ignoreCancelled, and
     * throws when a handler fails, whereas Bukkit logs the failure.
     */
    public void callEvent(Event event) {
        for (Listener listener : listeners)
            for (Method m : listener.getClass().getMethods())
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
                    try {
                        m.setAccessible(true);
                        m.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Could not pass " + event, e);
                    }
    }
}
