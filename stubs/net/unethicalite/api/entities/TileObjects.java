// Stand-in of the game client: finds objects in the scene.
package net.unethicalite.api.entities;

import java.util.Comparator;
import java.util.function.Predicate;

import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class TileObjects {
	public static TileObject getNearest(String name) {
		return getNearest(o -> o.getName().equals(name));
	}

	public static TileObject getNearest(Predicate<TileObject> filter) {
		return getNearest(Players.getLocal().getWorldLocation(), filter);
	}

	/**
	 * Reads only the Client's objects list; the real one scans the scene's tiles.
	 */
	public static TileObject getNearest(WorldPoint point, Predicate<TileObject> filter) {
		return Static.getClient().objects.stream().filter(filter)
				.min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(point))).orElse(null);
	}
}
