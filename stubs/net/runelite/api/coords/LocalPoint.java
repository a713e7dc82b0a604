// Stand-in of the game client: a point in the loaded scene, 128 units a tile; this scene starts at the world's origin.
package net.runelite.api.coords;

import net.runelite.api.Client;

public record LocalPoint(int x, int y) {
	public static LocalPoint fromWorld(Client client, WorldPoint point) {
		return new LocalPoint(point.getX() * 128 + 64, point.getY() * 128 + 64);
	}
}
