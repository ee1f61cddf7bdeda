// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private record Handler(EventPriority priority, Listener listener, Method method, JavaPlugin plugin) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) handlers.add(new Handler(handler.priority(), listener, method, plugin));
        }
        handlers.sort(Comparator.comparing(Handler::priority));
    }

    /** Calls the handlers of the event's type, in priority order, while their plugin is enabled. */
    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Handler handler : handlers) {
            // A throwing handler stops the caller here; Bukkit logs and goes on.
            if (handler.plugin.isEnabled() && handler.method.getParameterTypes()[0].isInstance(event))
                handler.method.invoke(handler.listener, event);
        }
    }
}
