// Stand-in of the game client: the base of every plugin, a Guice module that the plugin loader installs.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Module;

import lombok.Getter;

public abstract class Plugin implements Module {
	@Inject
	@Getter
	protected Injector injector;

	@Override
	public void configure(Binder binder) {
	}

	public void startUp() throws Exception {
	}

	public void shutDown() throws Exception {
	}
}
