// Stand-in for the Bukkit server API, not part of the plug-in (see README.md).
package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(EventPriority priority, Listener listener, Method method) {
	}

	private final PrintStream out;
	private final List<Handler> handlers = new ArrayList<>();

	public PluginManager(PrintStream out) {
		this.out = out;
	}

	/**
	 * Each @EventHandler method of the listener handles the event its one parameter names.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1) {
				handlers.add(new Handler(annotation.priority(), listener, method));
			}
		}
		// a stable sort: within one priority, handlers keep the order they were registered in
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	/**
	 * Runs every handler of the event, LOWEST first, cancelled or not; a handler that throws is
	 * reported and the others still run, as on a server.
	 */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					out.println("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.listener().getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
				}
			}
		}
	}
}
