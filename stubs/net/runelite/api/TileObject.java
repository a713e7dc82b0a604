// Stand-in of the game client: an object in the scene.
package net.runelite.api;

import java.util.Arrays;

import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
public class TileObject implements Locatable {
	private final String name;
	private final WorldPoint worldLocation;
	private final String[] actions;

	public TileObject(String name, WorldPoint worldLocation, String... actions) {
		this.name = name;
		this.worldLocation = worldLocation;
		this.actions = actions;
	}

	public boolean hasAction(String action) {
		return Arrays.asList(actions).contains(action);
	}

	/**
	 * Here interact only records text through act, while the real client sends a menu action.
	 */
	public void interact(String action) {
		Static.getClient().act("interact " + name + " " + action + " at " + worldLocation);
	}
}
