// Stand-in for the Bukkit server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				m.setAccessible(true);
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method m = (Method) handler[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					// Handler exceptions propagate here, while Bukkit logs them and goes on to the
					// next listener.
					m.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
