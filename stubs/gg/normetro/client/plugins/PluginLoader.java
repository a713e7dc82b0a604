// Stand-in of the game client: its plugin loader, which creates a plugin in a child injector with the plugin
// installed as a module, starts it, and posts events to the plugin's @Subscribe methods.
package gg.normetro.client.plugins;

import com.google.inject.Guice;
import com.google.inject.Injector;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

public class PluginLoader {
	@Getter
	private final Injector injector = Guice.createInjector();
	private final List<Plugin> plugins = new ArrayList<>();

	public <T extends Plugin> T start(Class<T> type) throws Exception {
		T plugin = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder -> {
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		plugin.startUp();
		plugins.add(plugin);
		return plugin;
	}

	public void post(Object event) throws Exception {
		for (Plugin plugin : plugins) {
			for (Method method : plugin.getClass().getMethods()) {
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(plugin, event);
				}
			}
		}
	}
}
